package unnamed;

/** How many ratings of each star an app has. */
public final class RatingsHistogram {
    /** The counts of one star to five stars. */
    private final long[] counts = new long[5];

    public RatingsHistogram(long[] starCounts) {
        System.arraycopy(starCounts, 0, counts, 0, Math.min(5, starCounts.length));
    }

    public long getStar1Count() {
        return counts[0];
    }

    public long getStar2Count() {
        return counts[1];
    }

    public long getStar3Count() {
        return counts[2];
    }

    public long getStar4Count() {
        return counts[3];
    }

    public long getStar5Count() {
        return counts[4];
    }

    /** The average star rating; 0 without ratings. */
    public double getAverage() {
        long total = RatingsUtils.totalRatings(this);
        return total == 0 ? 0 : (counts[0] + 2 * counts[1] + 3 * counts[2] + 4 * counts[3]
                + 5 * counts[4]) / (double) total;
    }
}
