// Stands in for Firebase's failure to load a registrar (a bundled copy).
package unnamed;

public final class ComponentDiscoveryException extends RuntimeException {
  public ComponentDiscoveryException(String message) {
    super(message);
  }

  public ComponentDiscoveryException(String message, Throwable cause) {
    super(message, cause);
  }
}
