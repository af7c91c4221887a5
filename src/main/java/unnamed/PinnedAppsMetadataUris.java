package unnamed;

import android.net.Uri;

/** URIs of the DeveloperAccountAccess table. */
public final class PinnedAppsMetadataUris {
  public static final Uri CONTENT_URI =
      Uri.withAppendedPath(ProviderUtils.BASE_URI, "developer-accesses");

  private PinnedAppsMetadataUris() {}

  /** The user's access to one developer account. */
  public static Uri buildUri(GaiaUser user, long developerId) {
    return ProviderUtils.BASE_URI.buildUpon().appendPath("users").appendPath(user.id)
        .appendPath("developer-accesses").appendPath(Long.toString(developerId)).build();
  }
}
