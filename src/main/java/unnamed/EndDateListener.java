/*
 * Stores the date picked in the review filter dialog as its end date, and shows it formatted in
 * the end date field.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.google.android.apps.playconsole.reviewsscreen.ReviewFilterDialogAndroidView;

import java.util.Calendar;

/** Takes the day picked as the filter's last day. */
public final class EndDateListener implements DatePickerDialog.OnDateSetListener {
  private final ReviewFilterDialogAndroidView view;

  public EndDateListener(ReviewFilterDialogAndroidView view) {
    this.view = view;
  }

  @Override
  public void onDateSet(DatePicker picker, int year, int month, int day) {
    Calendar calendar = Calendar.getInstance();
    // Clearing drops the current time of day, so the millis are midnight of the picked day in the
    // default time zone.
    calendar.clear();
    calendar.set(year, month, day);
    view.endDate = new CivilDate(calendar.getTimeInMillis());
    view.endDateView.setText(DateFormats.formatShortDate(view.endDate));
  }
}
