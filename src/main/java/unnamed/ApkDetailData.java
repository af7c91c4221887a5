package unnamed;

/** One APK of a track, as its detail card shows it. */
public final class ApkDetailData {
  public final String versionName;
  public final long versionCode;
  /** The Android API level the APK needs. */
  public final int apiLevel;
  /** Milliseconds since the epoch. */
  public final long publishedDate;

  public ApkDetailData(String versionName, long versionCode, int apiLevel, long publishedDate) {
    this.versionName = versionName;
    this.versionCode = versionCode;
    this.apiLevel = apiLevel;
    this.publishedDate = publishedDate;
  }
}
