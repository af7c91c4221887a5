// Stands in for the push library's options of a thread action (a bundled copy).
package unnamed;

public final class ThreadActionOptions {
  public final DismissReason dismissReason;

  public ThreadActionOptions(DismissReason dismissReason) {
    this.dismissReason = dismissReason;
  }
}
