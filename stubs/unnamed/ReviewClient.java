// Stands in for Play's in-app review client and its service: a request gives a review, and the
// review flow for a review it gave completes without a screen, as Play's does when it shows none.
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ReviewClient {
  /** The reviews given and not yet launched. */
  private final Set<ReviewInfo> given = ConcurrentHashMap.newKeySet();

  /** Asks the service for a review that a review flow can be launched with. */
  public Task<ReviewInfo> requestReview() {
    ReviewInfo review = new ReviewInfo();
    given.add(review);
    Task<ReviewInfo> task = new Task<>();
    task.setResult(review);
    return task;
  }

  /** Launches the flow of a review this client gave, once; fails for any other. */
  public Task<Void> launchReviewFlow(Activity activity, ReviewInfo review) {
    Task<Void> task = new Task<>();
    if (given.remove(review)) {
      task.setResult(null);
    } else {
      task.setException(new IllegalArgumentException("Not a review this client gave"));
    }
    return task;
  }

  /** A review the service gave, for one review flow. */
  public static final class ReviewInfo {}
}
