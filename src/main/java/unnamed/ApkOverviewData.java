package unnamed;

/** A track's APKs, as its overview card shows them: how many, and when the track last changed. */
public class ApkOverviewData {
  private final int count;
  private final long updatedTime;

  public ApkOverviewData(int count, long updatedTime) {
    this.count = count;
    this.updatedTime = updatedTime;
  }

  public int getCount() {
    return count;
  }

  /** Milliseconds since the epoch. */
  public long getUpdatedTime() {
    return updatedTime;
  }
}
