/*
 * Drives the time period spinner inside a Robolectric activity. It reads the period each position
 * stands for, checks that period's date range and the row text built for it, and checks which
 * ranges allow hourly data. setUp fixes the locale and zone, builds the spinner, fills its adapter
 * and records into selected every selection the listener reports. The custom period is reached the
 * way a user reaches it: open the dropdown, choose the custom position, let focus return, then
 * fill and confirm the dialog's two date pickers. After that, the listener's last entry and the
 * spinner's own selection must both carry the dialog's range.
 */
package com.google.android.apps.playconsole.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BaseActivity;
import unnamed.ChartDimension;
import unnamed.CivilDate;
import unnamed.DateFormats;
import unnamed.ItemFilter;
import unnamed.PeriodData;
import unnamed.PeriodType;
import unnamed.RevenueItem;
import unnamed.SubscriptionData;

/** The periods of the spinner, the days each covers, and the custom range its dialog sets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimePeriodSpinnerTest {
    /** An activity of the program's kind to hold the spinner. */
    public static final class HostActivity extends BaseActivity {
    }

    private BaseActivity activity;
    private TimePeriodSpinner spinner;
    /**
     * Every period the listener reported, oldest first; the custom case reads only its last entry.
     */
    private final List<PeriodData> selected = new ArrayList<>();
    private CivilDate today;

    @Before
    public void setUp() {
        // Fixed so that the label and the short dates format the same on any machine, and so that
        // day counts use a zone with summer time, which the custom range depends on.
        Locale.setDefault(Locale.US);
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        activity = Robolectric.setupActivity(HostActivity.class);
        spinner = new TimePeriodSpinner(activity);
        activity.setContentView(spinner);
        // Fills the adapter, whose rows aPeriodCoversItsDaysUpToToday builds with getView.
        spinner.resetAdapter(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the period through the spinner for the reported position, the same call
                // the tests also make directly.
                selected.add(spinner.getPeriodSelection(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Today in the zone set above; it is compared with range ends through compareDates, not
        // equals.
        today = DateFormats.addDays(new CivilDate(), 0);
    }

    @Test
    public void aPeriodCoversItsDaysUpToToday() {
        PeriodData week = spinner.getPeriodSelection(1);
        SubscriptionData range = week.getRange().get();
        // The week includes both ends: today minus 6 through today is 7 days, which the duration
        // check below confirms.
        assertEquals(0, DateFormats.compareDates(DateFormats.addDays(today, -6), range.startDate()));
        assertEquals(0, DateFormats.compareDates(today, range.endDate()));
        assertEquals(7, range.getDuration().toDays());

        // A fresh row for position 1, built with no view to reuse.
        View row = spinner.getAdapter().getView(1, null, spinner);
        assertEquals("Last 7 days", ((TextView) row.findViewById(R.id.time_period_label)).getText());
        // The interval text is the start and end in short form, joined by an en dash, with a space
        // before and after the whole.
        assertEquals(" " + DateFormats.formatShortDate(range.startDate()) + " – "
                        + DateFormats.formatShortDate(today) + " ",
                ((TextView) row.findViewById(R.id.time_period_interval)).getText().toString());
        // All time has no bounds, so its range is empty.
        assertFalse(spinner.getPeriodSelection(PeriodType.DEFAULT_PERIODS.indexOf(PeriodType.ALL_TIME))
                .getRange().isPresent());

        // Hour by hour figures are offered for a week of crashes, not for a year or for versions.
        assertTrue(ItemFilter.isAvailable(ChartDimension.ANDROID_METRIC_CRASHES, RevenueItem.HOURLY,
                week.getRange()));
        assertFalse(ItemFilter.isAvailable(ChartDimension.ANDROID_METRIC_CRASHES, RevenueItem.HOURLY,
                spinner.getPeriodSelection(3).getRange()));
        assertFalse(ItemFilter.isAvailable(ChartDimension.APP_VERSION, RevenueItem.HOURLY,
                week.getRange()));
    }

    @Test
    public void theCustomPeriodOpensTheDialogAndTakesItsRange() {
        // The custom position is found by its place in the default list rather than by a fixed
        // number.
        int custom = PeriodType.DEFAULT_PERIODS.indexOf(PeriodType.CUSTOM);
        // Opening the dropdown, choosing, and getting focus back follow a user's steps; idling the
        // main looper after each step lets posted work, such as the selection callback, run before
        // the next step.
        spinner.performClick();
        spinner.setSelection(custom);
        shadowOf(Looper.getMainLooper()).idle();
        spinner.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog is the latest one shown; DatePicker.updateDate takes zero-based months, so
        // both dates fall in the third month.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_range_start)).updateDate(2024, 2, 10);
        ((DatePicker) dialog.findViewById(R.id.date_range_end)).updateDate(2024, 2, 20);
        // Confirming reports the custom period, with the chosen range, to the listener.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The last entry, since earlier selections may have been recorded on the way here.
        PeriodData last = selected.get(selected.size() - 1);
        assertEquals(PeriodType.CUSTOM, last.getTimePeriod());
        SubscriptionData range = last.getRange().get();
        assertEquals(10, range.startDate().getDay());
        assertEquals(20, range.endDate().getDay());
        // 11 whole days, though summer time starts on the 10th.
        assertEquals(11, range.getDuration().toDays());
        // The spinner stays on the custom position and keeps the range, so asking for that
        // position again gives an equal range.
        assertEquals(custom, spinner.getSelectedItemPosition());
        assertEquals(range, spinner.getPeriodSelection(custom).getRange().get());
    }
}
