/*
 * Caches app reviews in a content provider as serialized protobuf rows, one row per review. Each
 * row carries a server time that acts as its expiry and a read time that acts as its refresh time.
 * write stores every review in a response with the response's timestamps. readReviews returns
 * decoded reviews newest first, but only when no row has expired, and it deletes any expired rows
 * it finds. updateReview rewrites one review with a new status without letting its timestamps move
 * backward, and delete clears the rows a request selects.
 */
package com.google.android.apps.playconsole.provider.client;

import android.content.ContentProviderClient;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.GaiaUser;
import unnamed.LoggerFactory;
import unnamed.Longs;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import unnamed.ProviderException;
import unnamed.ProviderRequest;
import unnamed.ProviderUtils;
import unnamed.Review;
import unnamed.ReviewStatus;
import unnamed.ReviewUri;
import unnamed.ReviewsRequest;
import unnamed.ReviewsResponse;
import unnamed.ReviewsTable;
import unnamed.ReviewsUpdate;
import unnamed.ReviewsUris;
import unnamed.PinnedAppRequest;
import unnamed.TimedResult;

public final class ReviewsProviderClient
    implements ProviderReader, ProviderWriter, ProviderDeleter {
  private static final LoggerFactory.Logger LOG = LoggerFactory.getLogger(ReviewsProviderClient.class);

  /**
   * Sorts reviews by descending lastModifiedTimeMillis, so the most recently modified review comes
   * first. The arguments to Longs.compare are swapped to get that order.
   */
  static final class ReviewComparator implements Comparator {
    @Override public int compare(Object o1, Object o2) {
      return Longs.compare(((Review) o2).lastModifiedTimeMillis,
          ((Review) o1).lastModifiedTimeMillis);
    }
  }

  @Override
  public Object read(
      ContentProviderClient client, Object requestObj, long readBeforeMillis)
          throws ProviderException {
    return readReviews(client, (ReviewsRequest) requestObj, readBeforeMillis);
  }

  @Override
  public void write(
      ContentProviderClient client, Object requestObj, Object reponseObj) throws ProviderException {
    PinnedAppRequest request = (PinnedAppRequest) requestObj;
    ProviderRequest response = (ProviderRequest) reponseObj;
    // Each row's server time is set to the response expiry and its read time to the refresh time.
    // readReviews later compares the server time with the cutoff.
    for (Review review : ((ReviewsResponse) response.data).review) {
      writeReview(client, request.account, request.accountId, review,
          response.timestamps.expiryTimeMillis, response.timestamps.refreshTimeMillis);
    }
  }

  @Override
  public void delete(ContentProviderClient client, Object requestObj) throws ProviderException {
    Uri uri = reviewsUri((ReviewsRequest) requestObj);
    ProviderUtils.deleteRows(client, uri);
  }

  private static TimedResult<Review[]> readReviews(ContentProviderClient client,
      ReviewsRequest request, long readBeforeMillis) throws ProviderException {
    // Only the first page is served from these rows. Any positive page token yields an empty
    // result.
    if (request.pageToken > 0) {
      return TimedResult.EMPTY;
    }
    Uri uri = reviewsUri(request);
    // The projection order fixes the indices used below: 0 is server time, 1 is read time, 2 is
    // the serialized review and 3 is the review ID.
    Cursor cursor = ProviderUtils.queryRows(
        client, uri, ReviewsTable.SERVER_TIME_MILLIS, ReviewsTable.READ_TIME_MILLIS,
        ReviewsTable.REVIEW, ReviewsTable.REVIEW_ID);
    try {
      if (cursor.getCount() == 0) {
        return TimedResult.EMPTY;
      }
      List<Review> decoded = new ArrayList<>(cursor.getCount());
      int failedDeletes = 0;

      int parseFailures = 0;
      // This ends up as the smallest read time among decoded reviews. It stays Long.MAX_VALUE only
      // if nothing decodes, and that case returns EMPTY.
      long minTimeMillis = Long.MAX_VALUE;
      boolean complete = true;
      while (cursor.moveToNext()) {
        // A null server time counts as expired. For example, with a cutoff of 1000, rows at 500
        // and 1000 are deleted, while a row at 2000 is kept for decoding.
        if (cursor.isNull(0) || cursor.getLong(0) <= readBeforeMillis) {
          // Stale rows are removed and make the whole result unusable.
          complete = false;
          String reviewId = cursor.getString(3);
          Uri staleReviewUri =
              ReviewsUris.newUri(request.account, request.accountId, request.appId, reviewId);
          int rowsAffected = ProviderUtils.deleteRows(client, staleReviewUri);
          // A stale row whose delete does not remove exactly one row is counted for the error log.
          // The scan still continues.
          if (rowsAffected != 1) {
            ++failedDeletes;
          }
          continue;
        }
        // An unparseable blob is skipped and counted. Unlike a stale row, it does not mark the
        // result incomplete, so the other reviews are still returned.
        try {
          byte[] serialized = cursor.getBlob(2);
          decoded.add((Review) MessageNano.mergeFrom(new Review(), serialized));
          minTimeMillis = Math.min(minTimeMillis, cursor.getLong(1));
        } catch (InvalidProtocolBufferNanoException e) {
          ++parseFailures;
        }
      }
      if (parseFailures > 0) {
        LOG.atLevel(6);
        // The arguments are built but not passed to the logger.
        Object[] logArgs = {parseFailures};
      }
      if (failedDeletes > 0) {
        LOG.atLevel(6);
        Object[] logArgs = {failedDeletes};
      }
      Collections.sort(decoded, new ReviewComparator());
      // For example, three rows with one stale return EMPTY even if the other two decode. Three
      // fresh rows with one that fails to parse return two reviews.
      if (decoded.isEmpty() || !complete) {
        return TimedResult.EMPTY;
      }
      // The oldest read time becomes the result time, so the list is reported as no fresher than
      // its least recently fetched review.
      return TimedResult.of(decoded.toArray(new Review[decoded.size()]), minTimeMillis);
    } finally {
      cursor.close();
    }
  }

  /**
   * Inserts one review row keyed by account, package, versionId and reviewId. The star rating and
   * reply link are copied into their own columns, next to the full serialized review.
   */
  private static void writeReview(
      ContentProviderClient client, GaiaUser account, long packageId,
      Review review, long serverTimeMillis, long readTimeMillis) throws ProviderException {
    try {
      Uri facetUri = ReviewsUris.LIST_URI;
      Uri reviewUri = ReviewsUris.newUri(account, packageId, review.versionId, review.reviewId);
      ReviewsUpdate update = new ReviewsUpdate();
      update.reviewKey = ReviewUri.create(account, packageId,
          review.versionId);
      update.reviewId = review.reviewId;
      update.replyToReviewId = review.replyToReviewId;
      update.starRating = review.userComment.starRating;
      update.review = review;
      update.serverTimeMillis = serverTimeMillis;
      update.readTimeMillis = readTimeMillis;
      ProviderUtils.insertRows(
          client, ReviewsTable.class, facetUri, reviewUri, ProviderUtils.toContentValues(ReviewsUpdate.class, update));
    } catch (RemoteException e) {
      throw new ProviderException(e);
    }
  }

  public static void updateReview(ContentProviderClient client, GaiaUser account,
      long packageId, Review review, ReviewStatus status, long serverTimeMillis, long readTimeMillis)
      throws ProviderException {
    // Looks up this review's cached row to merge timestamps. If no row exists, both cached values
    // count as 0.
    Uri references = ReviewsUris.newUri(account, packageId, review.versionId, review.reviewId);
    Cursor cursor = ProviderUtils.queryRows(client, references,
        ReviewsTable.SERVER_TIME_MILLIS, ReviewsTable.READ_TIME_MILLIS);
    try {
      long cachedLocalServerTimeMillis = cursor.moveToFirst() ? cursor.getLong(0) : 0;
      long cachedLocalReadTimeMillis = cursor.moveToFirst() ? cursor.getLong(1) : 0;
      // This changes the caller's Review object, so the stored blob carries the new status.
      review.status = status;
      // For example, a cached server time of 5000 and a new value of 3000 stores 5000, so an
      // update never shortens the cached expiry or refresh time.
      writeReview(client, account, packageId, review,
          Math.max(cachedLocalServerTimeMillis, serverTimeMillis),
          Math.max(cachedLocalReadTimeMillis, readTimeMillis));
    } catch (ProviderException e) {
      throw new ProviderException(e);
    } finally {
      cursor.close();
    }
  }

  /**
   * requestMode 1 targets a single review by its ID. Any other mode targets every review for the
   * request's app, which is what delete then clears.
   */
  private static Uri reviewsUri(ReviewsRequest request) {
    if (request.requestMode == 1) {
      return ReviewsUris.newUri(
          request.account, request.accountId, request.appId, request.reviewId);
    }
    return ReviewsUris.newVersionUri(request.account, request.accountId, request.appId);
  }
}
