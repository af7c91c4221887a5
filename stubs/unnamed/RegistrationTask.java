// Stands in for the push library's registration job (a bundled copy): its task runner, made on
// first use. No job here registers through it.
package unnamed;

import kotlin.Lazy;

public class RegistrationTask {
  public Lazy runnerProvider;
}
