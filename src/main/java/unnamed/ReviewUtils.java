/*
 * Builds web links to reviews on the console's server from an environment's base URL.
 */
package unnamed;

import android.net.Uri;

/** Links to reviews. */
public final class ReviewUtils {
  private ReviewUtils() {}

  /** The review's page on the console's server. */
  public static Uri buildReviewUrl(ConsoleEnvironment environment, long developerId,
      String packageName, String reviewId) {
    // Each value becomes its own encoded path segment, as in
    // base/developers/7/apps/com.example.app/reviews/abc.
    return Uri.parse(environment.baseUrl).buildUpon()
        .appendPath("developers").appendPath(String.valueOf(developerId))
        .appendPath("apps").appendPath(packageName)
        .appendPath("reviews").appendPath(reviewId)
        .build();
  }
}
