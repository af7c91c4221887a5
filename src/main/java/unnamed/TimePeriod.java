package unnamed;

/** A choice of the time period spinner; the constants are in {@link PeriodType}. */
public final class TimePeriod {
    /** How many days back from the anchor day the period reaches; 0 for all time, -1 for custom. */
    public final int days;

    TimePeriod(int days) {
        this.days = days;
    }
}
