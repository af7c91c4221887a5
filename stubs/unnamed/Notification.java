// Stands in for the push library's inbox notification (a bundled copy): its id, expiry, deletion
// state and whether it was read.
package unnamed;

public final class Notification {
  public final String id;
  /** Epoch microseconds, 0 or less for none. */
  public final long expiryMicros;
  public final DeletionStatus deletion;
  public final boolean read;

  public Notification(String id, long expiryMicros, DeletionStatus deletion, boolean read) {
    this.id = id;
    this.expiryMicros = expiryMicros;
    this.deletion = deletion;
    this.read = read;
  }
}
