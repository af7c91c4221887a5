package unnamed;

/** Stands in for the push notification library's result of a registration call (a bundled copy). */
public final class SyncResult {
  public enum Status { SUCCESS, FAILURE }

  static final SyncResult SUCCESS = new SyncResult(Status.SUCCESS, null);

  public final Status status;
  /** Why the call failed; null on success. */
  public final Throwable error;

  private SyncResult(Status status, Throwable error) {
    this.status = status;
    this.error = error;
  }

  static SyncResult failure(Throwable error) {
    return new SyncResult(Status.FAILURE, error);
  }
}
