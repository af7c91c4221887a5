package unnamed;

import android.net.Uri;

/** URIs of the SyncedPinnedApp table. */
public final class PinnedAppsRowUris {
  public static final Uri ROW_FACET_URI =
      Uri.withAppendedPath(ProviderUtils.BASE_URI, "apps/pinned/synced");

  private PinnedAppsRowUris() {}

  /** The synced pins of one developer account of the user. */
  public static Uri newAllUri(String userId, long developerId) {
    return ProviderUtils.developerUri(userId, developerId).appendPath("apps").appendPath("pinned")
        .appendPath("synced").build();
  }

  /** The synced pin of one app. */
  public static Uri newUri(String userId, long developerId, long appId) {
    return ProviderUtils.developerUri(userId, developerId).appendPath("apps")
        .appendPath(Long.toString(appId)).appendPath("pinned").appendPath("synced").build();
  }
}
