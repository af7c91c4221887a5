package unnamed;

import android.icu.text.CompactDecimalFormat;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/** Number formats shared by the cards and screens, in the device's locale. */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** A count or measure with grouping, such as "12,345" or "0.125". */
    public static String formatNumber(double value) {
        return NumberFormat.getInstance().format(value);
    }

    /** A short count, such as "1.2K" for 1234. */
    public static String formatCompact(long count) {
        return CompactDecimalFormat.getInstance(Locale.getDefault(),
                CompactDecimalFormat.CompactStyle.SHORT).format(count);
    }

    /** A fraction as a percentage with the given number of decimals: 0.1234 and 1 give "12.3%". */
    public static String formatPercentage(double fraction, int decimals) {
        NumberFormat format = NumberFormat.getPercentInstance();
        format.setMinimumFractionDigits(decimals);
        format.setMaximumFractionDigits(decimals);
        return format.format(fraction);
    }

    /** An average star rating with two decimals, such as "4.25". */
    public static String formatRating(double rating) {
        NumberFormat format = NumberFormat.getInstance();
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        return format.format(rating);
    }

    /** An amount of money in the currency with the given ISO 4217 code, such as "$12.50". */
    public static String formatCurrency(double amount, String currencyCode) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currencyCode));
        return format.format(amount);
    }
}
