package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.reviewdetailsscreen.ReviewDetailsScreenAndroidView;

/** Expands the developer's earlier reply when it is collapsed, and collapses it otherwise. */
public final class ReviewLayoutClickListener implements View.OnClickListener {
  private final ReviewDetailsScreenAndroidView view;

  public ReviewLayoutClickListener(ReviewDetailsScreenAndroidView view) {
    this.view = view;
  }

  @Override
  public void onClick(View layout) {
    if (view.reviewerText.getVisibility() == View.VISIBLE) {
      view.collapseRepliedReview();
    } else {
      view.expandRepliedReview();
    }
  }
}
