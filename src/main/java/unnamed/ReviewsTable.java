/*
 * Names the Review table's columns. Each ColumnType pairs a column name with the Java type of its
 * values, and REVIEW holds a serialized Review message as bytes.
 */
package unnamed;

/** The columns of the Review table: one cached review of an app. */
public final class ReviewsTable {
  public static final ColumnType<String> REVIEW_ID = new ColumnType<>("reviewId");
  public static final ColumnType<String> REPLY_TO_REVIEW_ID = new ColumnType<>("replyToReviewId");
  public static final ColumnType<Long> STAR_RATING = new ColumnType<>("starRating");
  public static final ColumnType<byte[]> REVIEW = new ColumnType<>("review");
  public static final ColumnType<Long> SERVER_TIME_MILLIS = new ColumnType<>("serverTimeMillis");
  public static final ColumnType<Long> READ_TIME_MILLIS = new ColumnType<>("readTimeMillis");

  /**
   * No instances: only the static columns are used.
   */
  private ReviewsTable() {}
}
