package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.reviewsscreen.ReviewFilterDialogAndroidView;

/** Closes the filter dialog and keeps the filter in force. */
public final class CloseFilterClickListener implements View.OnClickListener {
  private final ReviewFilterDialogAndroidView view;

  public CloseFilterClickListener(ReviewFilterDialogAndroidView view) {
    this.view = view;
  }

  @Override
  public void onClick(View button) {
    view.presenter.dismiss();
  }
}
