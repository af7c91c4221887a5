package unnamed;

import com.google.android.apps.playconsole.widgets.TimePeriodSpinner;

import rx.functions.Action1;

/** Selects the custom period with the range picked in the date range dialog. */
public final class DateRangeCallback implements Action1<SubscriptionData> {
    private final TimePeriodSpinner spinner;

    public DateRangeCallback(TimePeriodSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void call(SubscriptionData range) {
        spinner.selectRange(PeriodData.of(PeriodType.CUSTOM, Result.of(range)));
    }
}
