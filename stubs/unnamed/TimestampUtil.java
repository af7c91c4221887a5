// Stands in for protobuf's Timestamps utility (a bundled copy).
package unnamed;

public final class TimestampUtil {
  private TimestampUtil() {}

  public static long toMillis(ProtoTimestamp timestamp) {
    return timestamp.seconds * 1000 + timestamp.nanos / 1_000_000;
  }
}
