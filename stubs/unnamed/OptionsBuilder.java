// Stands in for the push library's builder of thread action options (a bundled copy).
package unnamed;

public final class OptionsBuilder {
  private DismissReason dismissReason;

  public void setDismissReason(DismissReason dismissReason) {
    this.dismissReason = dismissReason;
  }

  public ThreadActionOptions build() {
    return new ThreadActionOptions(dismissReason);
  }
}
