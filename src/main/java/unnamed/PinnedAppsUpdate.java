package unnamed;

/** The SyncedPinnedApp table: the pins of a user's developer account as the server last sent them. */
public final class PinnedAppsUpdate {
  private PinnedAppsUpdate() {}
}
