package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** Which granularities a chart offers, and the names of the rows of its list. */
public final class ItemFilter {
    /** Hour by hour data is kept for this many days. */
    static final int HOURLY_MAX_DAYS = 7;

    private ItemFilter() {
    }

    /** Whether the chart comes in the granularity: daily always, hourly for some. */
    public static boolean isSupported(ChartDimension dimension, RevenueItem granularity) {
        return granularity == RevenueItem.DAILY
                || (granularity == RevenueItem.HOURLY && dimension.hourly);
    }

    /** Whether the granularity can be chosen for the range: hourly only for a few days. */
    public static boolean isAvailable(ChartDimension dimension, RevenueItem granularity,
            Result<SubscriptionData> range) {
        return isSupported(dimension, granularity) && (granularity != RevenueItem.HOURLY
                || (range.isPresent() && range.get().getDuration().toDays() <= HOURLY_MAX_DAYS));
    }

    /**
     * The rows with their keys as the user reads them, for the dimension at the index of {@link
     * ChartConfig#DIMENSIONS}: country and language codes become names.
     */
    public static Map<String, String> localizeKeys(Map<String, String> rows, Context context,
            int dimensionIndex) {
        ChartDimension dimension = ChartConfig.DIMENSIONS.get(dimensionIndex);
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        Map<String, String> localized = new LinkedHashMap<>();
        for (Map.Entry<String, String> row : rows.entrySet()) {
            String key = row.getKey();
            if (dimension == ChartDimension.COUNTRY) {
                key = new Locale("", key).getDisplayCountry(locale);
            } else if (dimension == ChartDimension.LANGUAGE) {
                key = Locale.forLanguageTag(key).getDisplayName(locale);
            }
            localized.put(key, row.getValue());
        }
        return localized;
    }
}
