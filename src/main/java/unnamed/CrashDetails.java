package unnamed;

import java.io.Serializable;

/** One crash cluster as a row of the crashes screen shows it and its details screen opens it. */
public final class CrashDetails implements Serializable {
  public final String clusterId;
  public final String exceptionClass;
  public final String location;
  /** The cluster's reports in the period the row was listed for. */
  public final long count;
  /** The time of the latest report. */
  public final long lastTimeMillis;

  public CrashDetails(String clusterId, String exceptionClass, String location, long count,
      long lastTimeMillis) {
    this.clusterId = clusterId;
    this.exceptionClass = exceptionClass;
    this.location = location;
    this.count = count;
    this.lastTimeMillis = lastTimeMillis;
  }
}
