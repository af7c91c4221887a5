package unnamed;

import android.content.res.Resources;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Formats and day arithmetic for {@link CivilDate}. */
public final class DateFormats {
    private DateFormats() {
    }

    /** The start of the day that lies the given number of days away from the date. */
    public static CivilDate addDays(CivilDate date, int days) {
        Calendar calendar = date.toCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new CivilDate(calendar.getTimeInMillis());
    }

    /** Compares the calendar days only: negative, 0 or positive as a is before, on or after b. */
    public static int compareDates(CivilDate a, CivilDate b) {
        return Long.compare(addDays(a, 0).millis, addDays(b, 0).millis);
    }

    /** A medium date, such as "Mar 3, 2020". */
    public static String formatDate(CivilDate date) {
        return format(DateFormat.getDateInstance(DateFormat.MEDIUM), date);
    }

    /** A medium date in the language of the given resources. */
    public static String formatDate(CivilDate date, Resources resources) {
        return format(DateFormat.getDateInstance(DateFormat.MEDIUM, localeOf(resources)), date);
    }

    /** Month and day only, such as "Mar 3". */
    public static String formatShortDate(CivilDate date) {
        Locale locale = Locale.getDefault();
        return format(new SimpleDateFormat(
                android.text.format.DateFormat.getBestDateTimePattern(locale, "MMMd"), locale), date);
    }

    /** A long date, such as "March 3, 2020". */
    public static String formatFullDate(CivilDate date) {
        return format(DateFormat.getDateInstance(DateFormat.LONG), date);
    }

    /** The date as a screen reader should say it, with the weekday and the month in words. */
    public static String formatDateForAccessibility(CivilDate date, Resources resources) {
        return format(DateFormat.getDateInstance(DateFormat.FULL, localeOf(resources)), date);
    }

    /** The time of day, such as "3:45 PM". */
    public static String formatTime(CivilDate date) {
        return format(DateFormat.getTimeInstance(DateFormat.SHORT), date);
    }

    private static String format(DateFormat format, CivilDate date) {
        return format.format(date.toCalendar().getTime());
    }

    private static Locale localeOf(Resources resources) {
        return resources.getConfiguration().getLocales().get(0);
    }
}
