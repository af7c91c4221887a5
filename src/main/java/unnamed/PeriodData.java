package unnamed;

/** A period chosen in the time period spinner with the range of days it stands for. */
public final class PeriodData {
    private final TimePeriod timePeriod;
    private final Result<SubscriptionData> range;

    private PeriodData(TimePeriod timePeriod, Result<SubscriptionData> range) {
        this.timePeriod = timePeriod;
        this.range = range;
    }

    public static PeriodData of(TimePeriod timePeriod, Result<SubscriptionData> range) {
        return new PeriodData(timePeriod, range);
    }

    public TimePeriod getTimePeriod() {
        return timePeriod;
    }

    /** The days of the period; absent for all time, or for a custom period not set yet. */
    public Result<SubscriptionData> getRange() {
        return range;
    }
}
