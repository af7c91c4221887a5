/*
 * Fetches reviews for one request, either as a filtered query or page by page using a next-page
 * token stored per app. Each server page records its next-page token through tokenWriter, and a
 * later incremental request reads that token back to continue. A reset deletes the app's stored
 * reviews and starts again from the first page.
 */
package com.google.android.apps.playconsole.sync;

import android.content.ContentProviderClient;

import com.google.android.apps.playconsole.base.Flags;
import com.google.android.apps.playconsole.net.RemoteGetReviewsService;
import com.google.android.apps.playconsole.provider.client.ProviderDeleter;
import com.google.android.apps.playconsole.provider.client.ProviderReader;
import com.google.android.apps.playconsole.provider.client.ProviderWriter;

import java.util.concurrent.Callable;

import rx.Single;
import rx.functions.Action1;
import rx.functions.Func1;

import unnamed.AppRequest;
import unnamed.LoggerFactory;
import unnamed.PinnedAppsTimestamps;
import unnamed.ProviderException;
import unnamed.ProviderRequest;
import unnamed.ProviderSyncer;
import unnamed.ReviewsRequest;
import unnamed.ReviewsResponse;
import unnamed.Strings;
import unnamed.TimedResult;

public class ReviewsSyncer extends ProviderSyncer {
	static final LoggerFactory.Logger log = LoggerFactory.getLogger(ReviewsSyncer.class);
  final ProviderDeleter<ReviewsRequest> deleter;
	final Flags flags;
	private final ProviderReader<AppRequest, TimedResult<String>> reader;
	/**
	 * Holds the token writer passed as tokenWriter. The response writer goes only to
	 * ProviderSyncer.
	 */
	final ProviderWriter<AppRequest, String> writer;
	private final RemoteGetReviewsService remoteService;

	@Override
	protected final Single fetchRemote(ContentProviderClient client, Object request) {
		return fetchReviews(client, (ReviewsRequest) request);
	}

  public ReviewsSyncer(Flags flags,
                       ProviderWriter<? super ReviewsRequest, ProviderRequest<ReviewsResponse>> writer,
                       ProviderDeleter<ReviewsRequest> deleter,
                       ProviderReader<AppRequest, TimedResult<String>>
                           reader,
                       ProviderWriter<AppRequest, String> tokenWriter,
                       RemoteGetReviewsService remoteService) {
    super(writer);
    this.flags = flags;
    this.deleter = deleter;
    this.reader = reader;
    this.writer = tokenWriter;
    this.remoteService = remoteService;
  }

	private Single<ProviderRequest<ReviewsResponse>> fetchReviews(
      final ContentProviderClient client, final ReviewsRequest request) {
    int order = request.fetchType;
    switch (order) {
      case 1:
        // Fetch type 1 sends the request's filter and neither reads nor saves a page token.
        return remoteService.getReviews(request, request.reviewFilter);
      case 0:
        // Fetch type 0 with a positive reviewCount continues paging: a stored non-empty token
        // fetches reviewCount more reviews after it. A missing or empty token returns an empty
        // response without a server call, as when the last page stored no token. A failed read is
        // logged and falls through to a reset.
        if (request.reviewCount > 0) {
          try {
            TimedResult<String> timedResult = reader.read(client, request, 0L);

            if (timedResult.isPresent() && !Strings.isNullOrEmpty(timedResult.value)) {
              return fetchFromServer(client, request, timedResult.value, request.reviewCount);
            } else {
              return Single.just(new ProviderRequest<>(new ReviewsResponse(),
                  new PinnedAppsTimestamps()));
            }
          } catch (ProviderException e) {
            log.logException(e, true);
          }
        }
        // The delete runs only when the Single is subscribed; if it fails, the error ends the
        // Single and the first page is not fetched. After a delete, paging restarts with a null
        // token and the flag's review count.
        return Single.fromCallable(new Callable() {
                  @Override
                  public final Object call() throws Exception {
                    deleter.delete(client, request);
                    return null;
                  }
                })
            .flatMap(new Func1() {
                  @Override
                  public final Object call(Object arg) {
                    return fetchFromServer(client, request,
                        null, ReviewsSyncer.this.flags.getReviewsToSync());
                  }
                });
      default:
        // Any other fetch type throws at call time rather than as a Single error.
        throw new IllegalArgumentException("Unrecognized review fetch type.");
    }
  }

	final Single<ProviderRequest<ReviewsResponse>> fetchFromServer(final ContentProviderClient
      client,
      final ReviewsRequest request,
      String pageToken,
      int reviewsToSync) {
		// The page is returned even if saving its token fails, because that failure is only
		// logged.
		return remoteService.getReviewsPage(request, pageToken, reviewsToSync).doOnSuccess(
				new SaveNextPageToken(this, client, request));
  }

	private static final class SaveNextPageToken implements Action1 {
		private ReviewsSyncer syncer;
		private ContentProviderClient client;
		private ReviewsRequest request;

		SaveNextPageToken(ReviewsSyncer syncer, ContentProviderClient client, ReviewsRequest request) {
			this.syncer = syncer;
			this.client = client;
			this.request = request;
		}

		@Override
		public final void call(Object responseData) {
			ProviderRequest response = (ProviderRequest) responseData;
			try {
				syncer.writer.write(client, request, ((ReviewsResponse) response.data).nextPageToken);
			} catch (ProviderException e) {
				ReviewsSyncer.log.logException(e, true);
			}
		}
	}
}
