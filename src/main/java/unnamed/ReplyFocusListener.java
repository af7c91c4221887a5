package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.reviewdetailsscreen.ReviewDetailsScreenAndroidView;

/** While the reply field has the focus, the reply hints and the keyboard show. */
public final class ReplyFocusListener implements View.OnFocusChangeListener {
  private final ReviewDetailsScreenAndroidView view;

  public ReplyFocusListener(ReviewDetailsScreenAndroidView view) {
    this.view = view;
  }

  @Override
  public void onFocusChange(View field, boolean hasFocus) {
    view.setReplyHintVisible(hasFocus);
    view.setKeyboardVisible(hasFocus);
  }
}
