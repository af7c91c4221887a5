package unnamed;

/** A value read from the cache with its times, or EMPTY when none is fresh enough. */
public final class TimedResult<V> {
  public static final TimedResult EMPTY = new TimedResult<>(null, 0, 0);

  public final V value;
  public final long expiryTimeMillis;
  public final long refreshTimeMillis;

  public TimedResult(V value, long expiryTimeMillis, long refreshTimeMillis) {
    this.value = value;
    this.expiryTimeMillis = expiryTimeMillis;
    this.refreshTimeMillis = refreshTimeMillis;
  }

  /** A value with the one time its reader keeps. */
  public static <V> TimedResult<V> of(V value, long timeMillis) {
    return new TimedResult<>(value, timeMillis, timeMillis);
  }

  public boolean isPresent() {
    return value != null;
  }
}
