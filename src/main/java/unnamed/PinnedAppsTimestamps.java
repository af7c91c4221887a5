package unnamed;

/** When fetched data was fetched, and when it goes stale. */
public final class PinnedAppsTimestamps {
  public final long refreshTimeMillis;
  public final long expiryTimeMillis;

  public PinnedAppsTimestamps() {
    this(0, 0);
  }

  public PinnedAppsTimestamps(long refreshTimeMillis, long expiryTimeMillis) {
    this.refreshTimeMillis = refreshTimeMillis;
    this.expiryTimeMillis = expiryTimeMillis;
  }
}
