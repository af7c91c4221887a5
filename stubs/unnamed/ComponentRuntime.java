// Stands in for Firebase's component runtime (a bundled copy); no job builds one here.
package unnamed;

import java.util.Set;

public abstract class ComponentRuntime implements ComponentContainer {
  public Set<DependencyKey> allowedSetKeys;
  public ComponentContainer delegate;
}
