package unnamed;

/** The overview of a track whose latest release is rolled out to a part of its users. */
public final class CanaryOverviewData extends ApkOverviewData {
  private final double canaryFraction;

  public CanaryOverviewData(int count, long updatedTime, double canaryFraction) {
    super(count, updatedTime);
    this.canaryFraction = canaryFraction;
  }

  /** The part of the users that get the release, 0 to 1. */
  public double getCanaryFraction() {
    return canaryFraction;
  }
}
