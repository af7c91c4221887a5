package unnamed;

import android.net.Uri;

/** URIs of the Settings table. */
public final class NotificationPrefsUris {
  public static final Uri CONTENT_URI = Uri.withAppendedPath(ProviderUtils.BASE_URI, "settings");

  private NotificationPrefsUris() {}

  /** The user's preferences for one developer account. */
  public static Uri buildUri(GaiaUser user, long developerId) {
    return ProviderUtils.developerUri(user.id, developerId).appendPath("settings").build();
  }
}
