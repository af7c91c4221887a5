package unnamed;

import com.google.android.apps.playconsole.reviewdetailsscreen.ReviewDetailsScreenAndroidView;

/** A pull: gets the review from the server again, and stops the ring when it is shown. */
public final class ReviewLoadListener implements LoadingIndicator.OnRefreshListener {
  private final ReviewDetailsScreenAndroidView view;

  public ReviewLoadListener(ReviewDetailsScreenAndroidView view) {
    this.view = view;
  }

  @Override
  public void onRefresh() {
    view.presenter.refresh().subscribe(() -> view.loadingIndicator.setRefreshing(false));
  }
}
