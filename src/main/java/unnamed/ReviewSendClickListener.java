/*
 * Hands the text currently in the reply field to the details screen's presenter when the send
 * button is clicked, reading both the field and the presenter from the screen view it holds.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.reviewdetailsscreen.ReviewDetailsScreenAndroidView;

/** Sends the reply typed in the field. */
public final class ReviewSendClickListener implements View.OnClickListener {
  private final ReviewDetailsScreenAndroidView view;

  public ReviewSendClickListener(ReviewDetailsScreenAndroidView view) {
    this.view = view;
  }

  @Override
  public void onClick(View button) {
    view.presenter.sendReply(view.replyField.getText().toString());
  }
}
