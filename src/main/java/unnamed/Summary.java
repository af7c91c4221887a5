package unnamed;

/** The reports behind one stack trace: how many, and from which app version, Android version and device. */
public final class Summary {
  public final long count;
  public final long versionCode;
  public final String androidVersion;
  public final String device;

  public Summary(ErrorClustersResponse.Sample sample) {
    this.count = sample.count;
    this.versionCode = sample.versionCode;
    this.androidVersion = sample.androidVersion;
    this.device = sample.device;
  }
}
