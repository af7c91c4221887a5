/*
 * When the dialog's apply button is clicked, hands the filter settings the review filter dialog
 * currently shows to that dialog's presenter; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.reviewsscreen.ReviewFilterDialogAndroidView;

/** Applies the filter chosen in the dialog. */
public final class ApplyFilterClickListener implements View.OnClickListener {
  private final ReviewFilterDialogAndroidView view;

  public ApplyFilterClickListener(ReviewFilterDialogAndroidView view) {
    this.view = view;
  }

  @Override
  public void onClick(View button) {
    view.presenter.apply(view.getFilterParams());
  }
}
