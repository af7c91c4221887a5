package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.reviewsscreen.ReviewFilterDialogAndroidView;

/** Puts the dialog's choices back to all reviews: every star, any type and app, no dates. */
public final class ResetFilterClickListener implements View.OnClickListener {
  private final ReviewFilterDialogAndroidView view;

  public ResetFilterClickListener(ReviewFilterDialogAndroidView view) {
    this.view = view;
  }

  @Override
  public void onClick(View button) {
    view.startDate = null;
    view.endDate = null;
    view.startDateView.setText(null);
    view.endDateView.setText(null);
    view.setFilterParams(ReviewFilterParams.builder().build());
  }
}
