package unnamed;

import android.net.Uri;

/** URIs of the PinnedApp table. */
public final class PinnedAppsUris {
  public static final Uri CONTENT_URI = Uri.withAppendedPath(ProviderUtils.BASE_URI, "apps/pinned");

  private PinnedAppsUris() {}

  /** The pins of one developer account of the user. */
  public static Uri newPinnedAppsUri(String userId, long developerId) {
    return ProviderUtils.developerUri(userId, developerId).appendPath("apps").appendPath("pinned").build();
  }

  /** The pin of one app. */
  public static Uri buildUri(String userId, long developerId, long appId) {
    return ProviderUtils.developerUri(userId, developerId).appendPath("apps")
        .appendPath(Long.toString(appId)).appendPath("pinned").build();
  }
}
