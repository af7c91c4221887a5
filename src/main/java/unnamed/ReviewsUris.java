/*
 * Builds content URIs for reviews under the provider's base URI: a list URI, one app's reviews
 * below its developer path, and one review below that.
 */
package unnamed;

import android.net.Uri;

/** URIs of the Review table. */
public final class ReviewsUris {
  public static final Uri LIST_URI = Uri.withAppendedPath(ProviderUtils.BASE_URI, "reviews");

  private ReviewsUris() {}

  /** The reviews of one app. */
  public static Uri newVersionUri(GaiaUser user, long developerId, long appId) {
    return ProviderUtils.developerUri(user.id, developerId).appendPath("apps")
        .appendPath(Long.toString(appId)).appendPath("reviews").build();
  }

  public static Uri newUri(GaiaUser user, long developerId, long appId, String reviewId) {
    // reviewId becomes the last path segment, and appendPath encodes it.
    return newVersionUri(user, developerId, appId).buildUpon().appendPath(reviewId).build();
  }
}
