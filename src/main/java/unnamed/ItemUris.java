/*
 * Builds the provider URI of the developers collection and, by appending a numeric id, the URI of
 * one row.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;

/** URIs of the Developer table. */
public final class ItemUris {
  public static final Uri CONTENT_URI = Uri.withAppendedPath(ProviderUtils.BASE_URI, "developers");

  private ItemUris() {}

  public static Uri buildUri(long developerId) {
    return ContentUris.withAppendedId(CONTENT_URI, developerId);
  }
}
