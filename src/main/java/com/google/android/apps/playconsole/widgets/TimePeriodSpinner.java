/*
 * Shows a spinner of time periods (fixed day counts, all time and custom) measured back from an
 * anchor date, where each row shows a label, an optional date interval and an accessibility
 * description. resetAdapter sets the anchor and clears any custom interval before building a fresh
 * PeriodAdapter. The adapter caches each row's texts by position, and setInterval evicts the
 * custom row's cached texts and re-notifies the selection listener when the custom range changes.
 * A click that leaves the custom row selected opens a date range picker once window focus returns,
 * and its results reach DateRangeCallback. Custom start and end millis survive through SavedState.
 */
package com.google.android.apps.playconsole.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;
import com.google.android.libraries.social.images.LegacyDownloader;

import java.util.HashMap;

import unnamed.Absent;
import unnamed.BaseActivity;
import unnamed.CivilDate;
import unnamed.DateFormats;
import unnamed.DateRangeCallback;
import unnamed.DateRangePickerDialog;
import unnamed.FrozenList;
import unnamed.PeriodData;
import unnamed.PeriodType;
import unnamed.Result;
import unnamed.ReviewFilter;
import unnamed.SavedStateCreator;
import unnamed.SubscriptionData;
import unnamed.TimePeriod;

public final class TimePeriodSpinner extends AppCompatSpinner {
    public FrozenList<TimePeriod> periods = PeriodType.DEFAULT_PERIODS;
    /**
     * Custom range, Absent when none; getIntervalFor passes it to PeriodType.intervalFor together
     * with the anchor date.
     */
    public Result<SubscriptionData> interval;
    /**
     * Unset until resetAdapter runs, so getIntervalFor and the adapter's rows depend on
     * resetAdapter having been called first.
     */
    private CivilDate anchorDate;
    /**
     * Set by every performClick but cleared only when the custom picker opens, so picking a fixed
     * period leaves it set.
     */
    private boolean clickPending;

    /**
     * Builds row texts lazily and keeps them for the adapter's lifetime; the interval and
     * description maps are keyed by position so removeCustomPeriod can drop just the custom row's
     * entries.
     */
    final class PeriodAdapter extends BaseAdapter {
        private final Context context;
        private final FrozenList<TimePeriod> periods;
        private final String[] labels;
        public final HashMap<Integer, Result<String>> intervalLabels;
        public final HashMap<Integer, String> descriptions;

        PeriodAdapter(Context context, FrozenList<TimePeriod> periods) {
            this.context = context;
            this.periods = periods;
            this.labels = new String[periods.size()];
            this.intervalLabels = new HashMap<>(periods.size());
            this.descriptions = new HashMap<>(periods.size());
        }

        @Override // android.widget.Adapter
        public final int getCount() {
            return this.periods.size();
        }

        @Override // android.widget.Adapter
        public final Object getItem(int i) {
            return this.periods.get(i);
        }

        @Override // android.widget.Adapter
        public final long getItemId(int i) {
            // Uses the period's day count as the id, which removeCustomPeriod forwards to the
            // selection listener.
            return this.periods.get(i).days;
        }

        @Override // android.widget.Adapter
        public final View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(this.context).inflate(R.layout.time_period_item, viewGroup, false);
            }
            TextView textView = (TextView) view.findViewById(R.id.time_period_label);
            String str = this.labels[i];
            if (str == null) {
                str = getPeriodLabel(this.context, this.periods.get(i));
                this.labels[i] = str;
            }
            textView.setText(str);
            TextView textView2 = (TextView) view.findViewById(R.id.time_period_interval);
            Result<String> result = this.intervalLabels.get(i);
            if (result == null) {
                TimePeriod timePeriod = this.periods.get(i);
                if (PeriodType.ALL_TIME.equals(timePeriod)) {
                    result = (Result<String>) (Result) Absent.INSTANCE;
                } else {
                    // Looks the index up in the spinner's list rather than the adapter's; the two
                    // are the same list when the adapter comes from resetAdapter.
                    result = Result.of(getIntervalLabel(this.context.getResources(), TimePeriodSpinner.this.getIntervalFor(TimePeriodSpinner.this.periods.indexOf(timePeriod))));
                }
                this.intervalLabels.put(i, result);
            }
            // Absent, as cached for all time, shows as empty text.
            textView2.setText((CharSequence) result.or(""));
            String str2 = this.descriptions.get(i);
            if (str2 == null) {
                str2 = getPeriodDescription(this.context.getResources(), this.periods.get(i), TimePeriodSpinner.this.getIntervalFor(i));
                this.descriptions.put(i, str2);
            }
            view.setContentDescription(str2);
            return view;
        }
    }

    public TimePeriodSpinner(Context context) {
        super(context);
    }

    public TimePeriodSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TimePeriodSpinner(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public final TimePeriod getPeriod(int i) {
        return this.periods.get(i);
    }

    public final PeriodData getPeriodSelection(int i) {
        TimePeriod period = getPeriod(i);
        // Pairs the period at position i with the interval it currently resolves to.
        return PeriodData.of(period, getIntervalFor(i));
    }

    public final void setPeriods(ReviewFilter reviewFilter, int i) {
        // The int is forwarded as the number of days to move the anchor back.
        this.periods = PeriodType.periodsFor(reviewFilter);
        resetAdapter(i);
    }

    public final void resetAdapter(int i) {
        // Moves a new CivilDate back i days; with i = 2 the anchor lands two days earlier, and i =
        // 0 keeps it unchanged.
        this.anchorDate = DateFormats.addDays(new CivilDate(), -i);
        this.interval = (Result<SubscriptionData>) (Result) Absent.INSTANCE;
        // A new adapter starts with empty caches, so every row is recomputed against the new
        // anchor.
        setAdapter(new PeriodAdapter(getContext(), this.periods));
    }

    public final Result<SubscriptionData> getIntervalFor(int i) {
        return PeriodType.intervalFor(getPeriod(i), this.anchorDate, this.interval);
    }

    public final void selectRange(PeriodData periodData) {
        int indexOf = this.periods.indexOf(periodData.getTimePeriod());
        // Periods missing from the current list are ignored and leave the selection and interval
        // unchanged.
        if (indexOf != -1) {
            setSelection(indexOf);
            // Only the custom period keeps the given range; every other period clears the
            // interval.
            if (this.periods.get(indexOf).equals(PeriodType.CUSTOM)) {
                setInterval(periodData.getRange());
            } else {
                setInterval((Result) Absent.INSTANCE);
            }
        }
    }

    private final void setInterval(Result<SubscriptionData> result) {
        // Equal values change nothing; otherwise removeCustomPeriod calls the selection listener
        // directly, so one must be set before the interval changes.
        if (!this.interval.equals(result)) {
            this.interval = result;
            removeCustomPeriod();
        }
    }

    @Override // android.view.View, android.widget.AdapterView
    public final boolean performClick() {
        // Marks that the dropdown was opened by a click, so a later regain of window focus can be
        // tied to that click.
        this.clickPending = true;
        return super.performClick();
    }

    @Override // android.view.View
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        // Once the dropdown closes on the custom period, open the date range picker.
        if (this.clickPending && hasWindowFocus) {
            int selectedItemPosition = getSelectedItemPosition();
            if (PeriodType.CUSTOM.equals(getPeriod(selectedItemPosition))) {
                this.clickPending = false;
                // With no custom range yet, the picker starts from the interval of the first
                // listed period.
                this.interval = this.interval.or(getIntervalFor(0));
                // The hosting context must be a BaseActivity to reach its fragment manager.
                BaseActivity baseActivity = (BaseActivity) getContext();
                SubscriptionData range = this.interval.get();
                DateRangePickerDialog picker = new DateRangePickerDialog();
                Bundle bundle = new Bundle();
                bundle.putLong("intervalStart", range.startMillis);
                bundle.putLong("intervalEnd", range.endMillis);
                picker.setArguments(bundle);
                picker.show(baseActivity.getFragmentManager(), "DateRangePicker");
                // The callback receives this spinner so a chosen range can be applied back to it.
                picker.rangeSelection.stream().subscribe(new DateRangeCallback(this));
            }
        }
    }

    public final void removeCustomPeriod() {
        // Reads the selection before invalidating so the listener below is told about the same
        // position.
        PeriodAdapter periodAdapter = (PeriodAdapter) getAdapter();
        int selectedItemPosition = getSelectedItemPosition();
        // When the list has no custom period indexOf gives -1, and removing that absent key does
        // nothing.
        periodAdapter.intervalLabels.remove(Integer.valueOf(this.periods.indexOf(PeriodType.CUSTOM)));
        periodAdapter.descriptions.remove(Integer.valueOf(this.periods.indexOf(PeriodType.CUSTOM)));
        periodAdapter.notifyDataSetChanged();
        // Re-fires selection even when the position is unchanged, so listeners see the new range;
        // the row view is passed as null.
        getOnItemSelectedListener().onItemSelected(this, null, selectedItemPosition, periodAdapter.getItemId(selectedItemPosition));
    }

    static String getPeriodLabel(Context context, TimePeriod timePeriod) {
        if (PeriodType.CUSTOM.equals(timePeriod)) {
            return context.getResources().getString(R.string.time_period_custom);
        }
        if (PeriodType.ALL_TIME.equals(timePeriod)) {
            return context.getResources().getString(R.string.time_period_all_time);
        }
        // Fixed periods fill the named argument count with their day count, for example 7.
        return LegacyDownloader.formatNamedArgs(context, R.string.time_period_last_days, "count", Integer.valueOf(timePeriod.days));
    }

    static String getIntervalLabel(Resources resources, Result<SubscriptionData> result) {
        String string;
        // Absent yields an empty string, which is also what the all-time row shows.
        if (!result.isPresent()) {
            return "";
        }
        CivilDate start = result.get().startDate();
        CivilDate end = result.get().endDate();
        // A range that starts and ends on the same day shows one date instead of two.
        if (DateFormats.compareDates(start, end) == 0) {
            String formatted = DateFormats.formatShortDate(start);
            // The extra capacity of 2 covers the spaces padded on both sides of the date text.
            StringBuilder sb = new StringBuilder(String.valueOf(formatted).length() + 2);
            sb.append(" ");
            sb.append(formatted);
            sb.append(" ");
            return sb.toString();
        }
        string = resources.getString(R.string.time_period_interval, DateFormats.formatShortDate(start), DateFormats.formatShortDate(end));
        StringBuilder sb2 = new StringBuilder(String.valueOf(string).length() + 2);
        sb2.append(" ");
        sb2.append(string);
        sb2.append(" ");
        return sb2.toString();
    }

    static String getPeriodDescription(Resources resources, TimePeriod timePeriod, Result<SubscriptionData> result) {
        if (PeriodType.ALL_TIME.equals(timePeriod)) {
            return resources.getString(R.string.time_period_all_time);
        }
        if (PeriodType.CUSTOM.equals(timePeriod)) {
            if (result.isPresent()) {
                return resources.getString(R.string.time_period_custom_description, DateFormats.formatFullDate(result.get().startDate()), DateFormats.formatFullDate(result.get().endDate()));
            }
            return resources.getString(R.string.time_period_custom_unset_description);
        }
        // Fixed periods expect a present result here, since get() is called without a check.
        int days = timePeriod.days;
        // A one-day period is described by its end date only.
        if (days == 1) {
            return resources.getString(R.string.time_period_day_description, DateFormats.formatFullDate(result.get().endDate()));
        }
        return resources.getString(R.string.time_period_days_description, Integer.valueOf(days), DateFormats.formatFullDate(result.get().startDate()), DateFormats.formatFullDate(result.get().endDate()));
    }

    @Override // android.view.View
    public final Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        // Each end of the interval is stored as millis, or 0 when there is no interval.
        Result startResult = this.interval.transform(subscriptionData -> subscriptionData.startMillis);
        Long zero = 0L;
        savedState.start = (Long) startResult.or(zero);
        savedState.end = (Long) this.interval.transform(subscriptionData -> subscriptionData.endMillis).or(zero);
        return savedState;
    }

    @Override // android.view.View
    public final void onRestoreInstanceState(Parcelable parcelable) {
        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        // A zero start means no interval, so a stored range starting at epoch 0 restores as
        // Absent.
        if (savedState.start != 0) {
            this.interval = Result.of(new SubscriptionData(savedState.start, savedState.end));
        } else {
            this.interval = (Result<SubscriptionData>) (Result) Absent.INSTANCE;
        }
    }

    public static final class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator<>(SavedState::new);
        public long end;
        public long start;

        SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        /**
         * Reads start then end, the same order writeToParcel writes them; changing one order
         * requires changing the other.
         */
        public SavedState(Parcel parcel) {
            super(parcel);
            this.start = parcel.readLong();
            this.end = parcel.readLong();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            super.writeToParcel(parcel, i);
            parcel.writeLong(this.start);
            parcel.writeLong(this.end);
        }
    }
}
