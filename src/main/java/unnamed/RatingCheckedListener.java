/*
 * Listens to a star box of the review filter dialog, and checks that box again when a change would
 * leave none of view.ratingBoxes checked.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.apps.playconsole.reviewsscreen.ReviewFilterDialogAndroidView;

/** Keeps at least one star box of the filter dialog checked. */
public final class RatingCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final ReviewFilterDialogAndroidView view;

  public RatingCheckedListener(ReviewFilterDialogAndroidView view) {
    this.view = view;
  }

  @Override
  public void onCheckedChanged(CompoundButton box, boolean checked) {
    for (CompoundButton ratingBox : view.ratingBoxes) {
      if (ratingBox.isChecked()) {
        return;
      }
    }
    // Reached only when no box is checked, which follows unchecking this box, so re-checking it
    // undoes that change.
    box.setChecked(true);
  }
}
