// Stands in for Primes' view of the app's processes (a bundled copy); no job reads it here.
package unnamed;

import android.app.Application;

import java.util.List;

public final class ProcessNameUtil {
  public boolean enabled;

  /** The name of this app's process. */
  public static String getProcessName() {
    return Application.getProcessName();
  }

  public List<Object> processes() {
    throw new UnsupportedOperationException();
  }
}
