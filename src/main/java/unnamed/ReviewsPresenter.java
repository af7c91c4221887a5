package unnamed;

import android.content.ContentProviderClient;
import android.content.ContentResolver;

import com.google.android.apps.playconsole.base.Clock;
import com.google.android.apps.playconsole.base.Flags;
import com.google.android.apps.playconsole.navigation.Navigation;
import com.google.android.apps.playconsole.provider.client.ReviewsProviderClient;
import com.google.android.apps.playconsole.sync.Syncer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presents the reviews of one app, newest first: shows those stored, syncs the first page when
 * none are fresh or on a pull, syncs the next page when the last row shows, shows only the reviews
 * that pass the filter, and opens a review's details.
 */
public final class ReviewsPresenter implements LoadingIndicator.OnRefreshListener {
  /** The reviews screen, as the presenter drives it. */
  public interface View {
    void addReview(Review review);

    void clearReviews();

    int getReviewCount();

    void clearListener();

    void showLoading();

    void showEmpty();

    void showError();

    void showContent();

    void resetTabs();

    void setToolbarTitle(ReleasesTitleData titleData);
  }

  public View view;
  /** Shows the stored reviews, or syncs the first page when none are stored. */
  public final DataLoader dataLoader = new DataLoader();
  /** The filter dialog's presenter. */
  public ReviewFilter2 filter;
  /** The filter in force. */
  ReviewFilterParams filterParams = ReviewFilterParams.builder().build();
  final AppRequest app;
  private AppDetails details;
  private final ContentResolver resolver;
  private final Syncer<ReviewsRequest, ReviewsResponse> syncer;
  private final Flags flags;
  private final Clock clock;
  private final Navigation navigation;
  /** Every review loaded, newest first. */
  private final List<Review> reviews = new ArrayList<>();
  private boolean refreshing;
  private boolean lastPage;

  public ReviewsPresenter(AppRequest app, AppDetails details, ContentResolver resolver,
      Syncer<ReviewsRequest, ReviewsResponse> syncer, Flags flags, Clock clock,
      Navigation navigation) {
    this.app = app;
    this.details = details;
    this.resolver = resolver;
    this.syncer = syncer;
    this.flags = flags;
    this.clock = clock;
    this.navigation = navigation;
  }

  /** Reads the stored reviews on a worker thread; shows them, or syncs when none are fresh. */
  public final class DataLoader {
    public void load() {
      Single.fromCallable(ReviewsPresenter.this::read)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(stored -> {
            ReleasesTitleData title = new ReleasesTitleData();
            title.title = details == null ? "" : details.getTitle();
            view.setToolbarTitle(title);
            if (stored.length == 0) {
              onRefresh();
            } else {
              reviews.addAll(Arrays.asList(stored));
              show();
            }
          }, error -> onRefresh());
    }
  }

  /** Records whether a sync runs; when none does, the pulls and the rows' page request reset. */
  public void setRefreshing(boolean refreshing) {
    this.refreshing = refreshing;
    if (!refreshing && view != null) {
      view.resetTabs();
    }
  }

  /** A pull: syncs the first page again, in place of all the reviews shown. */
  @Override
  public void onRefresh() {
    fetch(new ReviewsRequest(app, 0));
  }

  /** Syncs the page after the reviews shown; the last row asks for it. */
  public void loadNextPage(int shown) {
    ReviewsRequest request = new ReviewsRequest(app, Math.max(shown, 1));
    request.reviewCount = flags.getReviewsToSync();
    fetch(request);
  }

  /** Shows only the reviews that pass the params. */
  public void setFilter(ReviewFilterParams params) {
    filterParams = params;
    show();
  }

  public void openReview(Review review) {
    navigation.navigateTo(new ReviewDetailsScreenArgs(app, details, review.reviewId, false));
  }

  private Review[] read() throws ProviderException {
    ContentProviderClient client = resolver.acquireContentProviderClient(ProviderUtils.BASE_URI);
    try {
      if (details == null) {
        details = AppDetails.read(client, app);
      }
      TimedResult<Review[]> stored = (TimedResult<Review[]>)
          new ReviewsProviderClient().read(client, new ReviewsRequest(app, 0), clock.now());
      return stored.isPresent() ? stored.value : new Review[0];
    } finally {
      client.close();
    }
  }

  private void fetch(ReviewsRequest request) {
    if (refreshing) {
      return;
    }
    setRefreshing(true);
    Single.fromCallable(() -> {
      ContentProviderClient client = resolver.acquireContentProviderClient(ProviderUtils.BASE_URI);
      try {
        return syncer.fetch(client, request).toBlocking().value().data;
      } finally {
        client.close();
      }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(page -> {
          if (request.pageToken == 0) {
            reviews.clear();
          }
          reviews.addAll(Arrays.asList(page.review));
          lastPage = page.nextPageToken.isEmpty();
          show();
        }, error -> {
          setRefreshing(false);
          if (reviews.isEmpty()) {
            view.showError();
          }
        });
  }

  private void show() {
    setRefreshing(false);
    view.clearReviews();
    for (Review review : reviews) {
      if (filterParams.matches(review)) {
        view.addReview(review);
      }
    }
    if (view.getReviewCount() == 0) {
      view.showEmpty();
    } else {
      view.showContent();
    }
    if (lastPage) {
      view.clearListener();
    }
  }
}
