/*
 * Gives the User table's content URI and, by appending a user id, that user's row URI.
 */
package unnamed;

import android.net.Uri;

/** URIs of the User table. */
public final class DeveloperUris {
  public static final Uri CONTENT_URI = Uri.withAppendedPath(ProviderUtils.BASE_URI, "users");

  private DeveloperUris() {}

  public static Uri buildUri(String userId) {
    return Uri.withAppendedPath(CONTENT_URI, userId);
  }
}
