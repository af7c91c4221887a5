/*
 * Turns one cached review into ContentValues for the Review table. The key columns come from
 * reviewKey, and the other fields go in under the ReviewsTable column names.
 */
package unnamed;

import android.content.ContentValues;

import com.google.protobuf.nano.MessageNano;

/** A Review row: one review of an app, with the times it was read and goes stale. */
public final class ReviewsUpdate implements ProviderUtils.Row {
  public ReviewUri reviewKey;
  public String reviewId;
  public String replyToReviewId;
  public int starRating;
  public Review review;
  public long serverTimeMillis;
  public long readTimeMillis;

  @Override
  public void writeTo(ContentValues values) {
    // reviewKey must be set before writeTo is called, or this line throws a NullPointerException.
    values.put("userId", reviewKey.userId);
    values.put("developerId", reviewKey.developerId);
    values.put("appId", reviewKey.appId);
    values.put(ReviewsTable.REVIEW_ID.name, reviewId);
    values.put(ReviewsTable.REPLY_TO_REVIEW_ID.name, replyToReviewId);
    values.put(ReviewsTable.STAR_RATING.name, starRating);
    // The whole Review is stored as its protobuf bytes in the REVIEW column.
    values.put(ReviewsTable.REVIEW.name, MessageNano.toByteArray(review));
    values.put(ReviewsTable.SERVER_TIME_MILLIS.name, serverTimeMillis);
    values.put(ReviewsTable.READ_TIME_MILLIS.name, readTimeMillis);
  }
}
