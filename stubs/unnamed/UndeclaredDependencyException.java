// Stands in for Firebase's failure to give a dependency a component did not declare (a bundled copy).
package unnamed;

public final class UndeclaredDependencyException extends RuntimeException {
  public UndeclaredDependencyException(String message) {
    super(message);
  }
}
