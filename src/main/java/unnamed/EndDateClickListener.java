package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.google.android.apps.playconsole.reviewsscreen.ReviewFilterDialogAndroidView;

/** Opens a date picker on the filter's last day, or on today when none is set. */
public final class EndDateClickListener implements View.OnClickListener {
  private final ReviewFilterDialogAndroidView view;
  private final DatePickerDialog.OnDateSetListener listener;

  public EndDateClickListener(ReviewFilterDialogAndroidView view,
      DatePickerDialog.OnDateSetListener listener) {
    this.view = view;
    this.listener = listener;
  }

  @Override
  public void onClick(View field) {
    ReviewFilterDialogAndroidView.buildDatePickerDialog(view, view.getContext(), 0, listener,
        view.endDate != null ? view.endDate : new CivilDate()).show();
  }
}
