package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.google.android.apps.playconsole.R;

import java.util.Calendar;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Dialog that picks a custom range of days. The arguments "intervalStart" and "intervalEnd" give
 * the range it starts from, in the millis of {@link SubscriptionData}; the range the user confirms
 * is sent to {@link #rangeSelection}.
 */
public final class DateRangePickerDialog extends DialogFragment {
    public final RangeSelection rangeSelection = new RangeSelection();

    /** The ranges the user confirms. */
    public static final class RangeSelection {
        final PublishSubject<SubscriptionData> ranges = PublishSubject.create();

        public Observable<SubscriptionData> stream() {
            return ranges;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.date_range_picker, null);
        final DatePicker start = (DatePicker) view.findViewById(R.id.date_range_start);
        final DatePicker end = (DatePicker) view.findViewById(R.id.date_range_end);
        show(start, new CivilDate(getArguments().getLong("intervalStart")));
        // The end is the start of the day after the range.
        show(end, new CivilDate(getArguments().getLong("intervalEnd") - 1));
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.time_period_custom)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        select(dayOf(start), dayOf(end));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** Sends the range from the earlier to the later of the two days, both included. */
    private void select(long day, long otherDay) {
        rangeSelection.ranges.onNext(new SubscriptionData(Math.min(day, otherDay),
                DateFormats.addDays(new CivilDate(Math.max(day, otherDay)), 1).millis));
    }

    private static void show(DatePicker picker, CivilDate date) {
        picker.updateDate(date.getYear(), date.getMonth() - 1, date.getDay());
    }

    private static long dayOf(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTimeInMillis();
    }
}
