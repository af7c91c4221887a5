package unnamed;

import java.util.Calendar;

/**
 * A moment read as a calendar date in the device's time zone. The year, month (1 to 12) and day
 * are those of {@link #millis}.
 */
public final class CivilDate {
    public final long millis;

    /** Now. */
    public CivilDate() {
        this(System.currentTimeMillis());
    }

    public CivilDate(long millis) {
        this.millis = millis;
    }

    final Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public int getYear() {
        return toCalendar().get(Calendar.YEAR);
    }

    public int getMonth() {
        return toCalendar().get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return toCalendar().get(Calendar.DAY_OF_MONTH);
    }
}
