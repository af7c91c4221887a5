/*
 * Adds up the five star counts of a histogram; for example, counts 1, 0, 2, 3 and 4 give 10.
 */
package unnamed;

/** Sums of ratings histograms. */
public final class RatingsUtils {
    private RatingsUtils() {
    }

    public static long totalRatings(RatingsHistogram histogram) {
        return histogram.getStar1Count() + histogram.getStar2Count() + histogram.getStar3Count()
                + histogram.getStar4Count() + histogram.getStar5Count();
    }
}
