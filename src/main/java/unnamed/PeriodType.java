package unnamed;

/** The periods of the time period spinner, and the range of days each one covers. */
public final class PeriodType {
    private PeriodType() {
    }

    public static final TimePeriod ALL_TIME = new TimePeriod(0);
    public static final TimePeriod CUSTOM = new TimePeriod(-1);

    public static final FrozenList<TimePeriod> DEFAULT_PERIODS = FrozenList.of(new TimePeriod(1),
            new TimePeriod(7), new TimePeriod(30), new TimePeriod(365), ALL_TIME, CUSTOM);

    /** The periods offered for an app; every app has the same ones. */
    public static FrozenList<TimePeriod> periodsFor(ReviewFilter appState) {
        return DEFAULT_PERIODS;
    }

    /**
     * The days a period covers: the custom range for {@link #CUSTOM}, none for {@link #ALL_TIME},
     * else the period's number of days that end with the anchor day.
     */
    @SuppressWarnings("unchecked")
    public static Result<SubscriptionData> intervalFor(TimePeriod period, CivilDate anchor,
            Result<SubscriptionData> customRange) {
        if (period == CUSTOM) {
            return customRange;
        }
        if (period == ALL_TIME) {
            return (Result<SubscriptionData>) (Result) Absent.INSTANCE;
        }
        return Result.of(new SubscriptionData(DateFormats.addDays(anchor, 1 - period.days).millis,
                DateFormats.addDays(anchor, 1).millis));
    }
}
