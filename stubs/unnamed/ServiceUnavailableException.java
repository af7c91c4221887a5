// Stands in for Play services' failure when Play services are missing (a bundled copy).
package unnamed;

public final class ServiceUnavailableException extends Exception {
  public ServiceUnavailableException(String message) {
    super(message);
  }
}
