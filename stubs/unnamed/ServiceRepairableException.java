// Stands in for Play services' failure that an update of Play services can mend (a bundled copy).
package unnamed;

public final class ServiceRepairableException extends Exception {
  public ServiceRepairableException(String message) {
    super(message);
  }
}
