package unnamed;

import java.time.Duration;

/** A range of whole days: from the start of the first day up to the start of the day after the last. */
public final class SubscriptionData {
    public final long startMillis;
    public final long endMillis;

    public SubscriptionData(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    /** The first day. */
    public CivilDate startDate() {
        return new CivilDate(startMillis);
    }

    /** The last day. */
    public CivilDate endDate() {
        return new CivilDate(endMillis - 1);
    }

    /** The number of days, as whole days even when a change to or from summer time falls in it. */
    public Duration getDuration() {
        return Duration.ofDays(Math.round((endMillis - startMillis) / (double) Duration.ofDays(1).toMillis()));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SubscriptionData && ((SubscriptionData) other).startMillis == startMillis
                && ((SubscriptionData) other).endMillis == endMillis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(startMillis) * 31 + Long.hashCode(endMillis);
    }
}
