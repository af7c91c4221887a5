/*
 * Turns the date picked in the dialog into a CivilDate, stores it as the review filter's start
 * date and shows it in short format in the start date field.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.google.android.apps.playconsole.reviewsscreen.ReviewFilterDialogAndroidView;

import java.util.Calendar;

/** Takes the day picked as the filter's first day. */
public final class StartDateListener implements DatePickerDialog.OnDateSetListener {
  private final ReviewFilterDialogAndroidView view;

  public StartDateListener(ReviewFilterDialogAndroidView view) {
    this.view = view;
  }

  @Override
  public void onDateSet(DatePicker picker, int year, int month, int day) {
    Calendar calendar = Calendar.getInstance();
    // Clearing zeroes the time fields, so the millis are midnight of that day in the default time
    // zone. The month is zero-based, as DatePicker passes it.
    calendar.clear();
    calendar.set(year, month, day);
    view.startDate = new CivilDate(calendar.getTimeInMillis());
    view.startDateView.setText(DateFormats.formatShortDate(view.startDate));
  }
}
