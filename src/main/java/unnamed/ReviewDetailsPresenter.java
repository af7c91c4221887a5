/*
 * Loads one review through a content provider client on the io scheduler and shows it on the main
 * thread. attach sets up the view and starts a load from storage, while refresh loads from the
 * server. read first makes sure the app's details are stored, syncing the app when they are not,
 * and then reads the stored review or fetches it. sendReply posts the text, stores the review the
 * server returns in the provider and shows it, reporting REPLY_SENT or REPLY_FAILED to the view.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.text.Html;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.activity.IntentResultDispatcher;
import com.google.android.apps.playconsole.base.Clock;
import com.google.android.apps.playconsole.clearcut.EventRecorder;
import com.google.android.apps.playconsole.net.RemoteReplyToReviewService;
import com.google.android.apps.playconsole.provider.client.ReviewsProviderClient;
import com.google.android.apps.playconsole.sync.AppSyncer;
import com.google.android.apps.playconsole.sync.Syncer;

import rx.Completable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presents one review: shows it as stored, or as the server gives it when it is not stored or on a
 * pull; sends the developer's reply to the server and stores the review as replied. The view's
 * share item reads the fields it shares from here.
 */
public final class ReviewDetailsPresenter {
  /** How a reply's send ended. */
  public static final int REPLY_SENT = 0;
  public static final int REPLY_FAILED = 1;

  /**
   * Set by attach; every other method that touches the view needs attach called first.
   */
  public ReviewDetailsView view;
  public final IntentResultDispatcher activityLauncher;
  public final ConsoleEnvironment environment;
  public final long developerId;
  /**
   * Filled lazily by read when it is null, and read by show for the toolbar title and the share
   * item.
   */
  public AppDetails appDetails;
  public Review review;
  public final EventRecorder analytics;
  /** Where the review was opened from, as its events are logged. */
  public final String eventContext;
  private final AppRequest app;
  private final String reviewId;
  private final int maxReplyLength;
  private final ContentResolver resolver;
  private final Syncer<ReviewsRequest, ReviewsResponse> syncer;
  private final RemoteReplyToReviewService replies;
  private final AppSyncer appSyncer;
  private final Resources resources;
  private final Clock clock;

  public ReviewDetailsPresenter(AppRequest app, AppDetails appDetails, String reviewId,
      int maxReplyLength, boolean fromNotification, ContentResolver resolver,
      Syncer<ReviewsRequest, ReviewsResponse> syncer, RemoteReplyToReviewService replies,
      AppSyncer appSyncer, Resources resources, Clock clock, EventRecorder analytics,
      IntentResultDispatcher activityLauncher, ConsoleEnvironment environment) {
    this.app = app;
    this.developerId = app.accountId;
    this.appDetails = appDetails;
    this.reviewId = reviewId;
    this.maxReplyLength = maxReplyLength;
    // A review opened from a notification is logged as Notification, any other as Reviews.
    this.eventContext = fromNotification ? "Notification" : "Reviews";
    this.resolver = resolver;
    this.syncer = syncer;
    this.replies = replies;
    this.appSyncer = appSyncer;
    this.resources = resources;
    this.clock = clock;
    this.analytics = analytics;
    this.activityLauncher = activityLauncher;
    this.environment = environment;
  }

  public void attach(ReviewDetailsView view) {
    this.view = view;
    view.setReplyMaxLength(maxReplyLength);
    view.addListHeaderSpacing();
    view.setShareVisible(false);
    view.setReplyPanelVisible(false);
    view.showFooterLoading();
    // The load's errors are already handled inside load, so subscribing with no handlers is
    // enough.
    load(false).subscribe();
  }

  /** Gets the review from the server again and shows it; completes when it is shown or failed. */
  public Completable refresh() {
    return load(true);
  }

  /** Sends the reply unless it is blank, and shows the review with it once the server has it. */
  public void sendReply(String text) {
    // Whitespace alone counts as blank: a text of three spaces sends nothing and leaves the view
    // as it is.
    if (text.trim().isEmpty()) {
      return;
    }
    view.showSendingReply();
    ReplyRequest body = new ReplyRequest();
    body.appId = app.appId;
    body.reviewId = reviewId;
    body.text = text;
    // The store step runs on the io scheduler after the server answers, so the stored row is
    // updated before show runs on the main thread.
    replies.replyToReview(app, body)
        .flatMap(response -> Single.fromCallable(() -> store(response)))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(replied -> {
          show(replied);
          view.onReplySendFinished(REPLY_SENT);
        }, error -> view.onReplySendFinished(REPLY_FAILED));
  }

  /**
   * onErrorComplete swallows the error after showFooterError, so the returned Completable always
   * completes and callers of refresh see no error.
   */
  private Completable load(boolean fromServer) {
    return Single.fromCallable(() -> read(fromServer))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess(this::show)
        .doOnError(error -> view.showFooterError())
        .toCompletable()
        .onErrorComplete();
  }

  private Review read(boolean fromServer) throws ProviderException {
    ContentProviderClient client = resolver.acquireContentProviderClient(ProviderUtils.BASE_URI);
    try {
      // The details passed in are used first; a null leads to a read from the provider.
      if (appDetails == null) {
        appDetails = AppDetails.read(client, app);
      }
      if (appDetails == null) {
        // Not stored yet, as on a start from a notification: synced as the app screen syncs it.
        appSyncer.fetch(client, new AppRequestBatch(app, new long[] {app.appId})).toBlocking()
            .value();
        appDetails = AppDetails.read(client, app);
      }
      // The request names this single review; the same request is read from storage and, failing
      // that, fetched.
      ReviewsRequest request = new ReviewsRequest(app, 0);
      request.requestMode = 1;
      request.reviewId = reviewId;
      if (!fromServer) {
        TimedResult<Review[]> stored =
            (TimedResult<Review[]>) new ReviewsProviderClient().read(client, request, clock.now());
        if (stored.isPresent()) {
          return stored.value[0];
        }
      }
      // Reached on a refresh or when nothing is stored: the fetch type and review filter are set
      // only for the server request.
      request.fetchType = 1;
      request.reviewFilter = reviewId;
      // The first review of the answer is shown; an answer with none throws here, and load turns
      // that into the footer error.
      return syncer.fetch(client, request).toBlocking().value().data.review[0];
    } finally {
      // The client is closed in every case, including when a read or fetch throws.
      client.close();
    }
  }

  /** Stores the review as the server answered it after the reply. */
  private Review store(ProviderRequest<ReplyResponse> response) throws ProviderException {
    Review replied = response.data.review;
    ContentProviderClient client = resolver.acquireContentProviderClient(ProviderUtils.BASE_URI);
    try {
      // A reply answer without a status is stored with a new, default ReviewStatus.
      ReviewsProviderClient.updateReview(client, app.account, app.accountId, replied,
          replied.status != null ? replied.status : new ReviewStatus(),
          response.timestamps.expiryTimeMillis, response.timestamps.refreshTimeMillis);
      return replied;
    } finally {
      client.close();
    }
  }

  private void show(Review review) {
    this.review = review;
    view.setToolbarTitle(appDetails == null ? "" : appDetails.getTitle());
    view.setReviewTitle(review.getAuthorName());
    view.setReviewContent(Html.escapeHtml(review.getComment().getText()), resources.getString(
        R.string.review_details_android_version, review.getComment().getAndroidVersion()));
    view.setReviewDate(review.getTimestampMillis());
    view.setRating(review.getStarRating());
    view.setAvatarUrl(review.getAuthorAvatar());
    // The first version is shown only for an edited review; otherwise those views are left as they
    // were.
    if (review.isEdited()) {
      view.setEditedReviewTitle(resources.getString(R.string.review_details_first_version,
          review.getHistoryEntry().getText()));
      view.setEditedReviewDate(review.getHistoryEntry().getTimestampMillis());
    }
    if (review.hasReply()) {
      view.showRepliedReview(review.getReply().getAuthorName(),
          Html.escapeHtml(review.getReply().getText()),
          DateFormats.formatDate(new CivilDate(review.getReply().getTimestampMillis()), resources));
      view.collapseRepliedReview();
    } else {
      view.hideRepliedReview();
    }
    // Share is offered only when the app's details were found.
    view.setShareVisible(appDetails != null);
    view.setReplyPanelVisible(true);
    view.showFooterContent();
  }
}
