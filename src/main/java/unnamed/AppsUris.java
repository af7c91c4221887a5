package unnamed;

import android.net.Uri;

/** URIs of the App table. */
public final class AppsUris {
  public static final Uri CONTENT_URI = Uri.withAppendedPath(ProviderUtils.BASE_URI, "apps");

  private AppsUris() {}

  /** The apps of one developer account of the user. */
  public static Uri buildUri(GaiaUser user, long developerId) {
    return ProviderUtils.developerUri(user.id, developerId).appendPath("apps").build();
  }

  public static Uri buildUri(GaiaUser user, long developerId, long appId) {
    return ProviderUtils.developerUri(user.id, developerId).appendPath("apps")
        .appendPath(Long.toString(appId)).build();
  }
}
