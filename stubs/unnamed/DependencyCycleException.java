// Stands in for Firebase's failure of a component graph with a cycle (a bundled copy).
package unnamed;

import java.util.List;

public final class DependencyCycleException extends RuntimeException {
  public DependencyCycleException(List<?> components) {
    super("Dependency cycle detected: " + components);
  }
}
