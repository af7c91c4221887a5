package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/**
 * Stand-in for the device's flag service client: reads one server-set flag from the flag
 * provider, and gives the caller's default when the device has no such provider or no value.
 */
public final class FlagReader {
    static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    /** The flag's value, or null when it is not set or there is no flag provider. */
    public static String getString(ContentResolver resolver, String key) {
        try (Cursor cursor = resolver.query(CONTENT_URI, null, null, new String[] {key}, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(1) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static boolean getBoolean(ContentResolver resolver, String key, boolean defaultValue) {
        String value = getString(resolver, key);
        if ("1".equals(value) || "true".equalsIgnoreCase(value)) {
            return true;
        }
        return ("0".equals(value) || "false".equalsIgnoreCase(value)) ? false : defaultValue;
    }

    public static int getInt(ContentResolver resolver, String key, int defaultValue) {
        return (int) getLong(resolver, key, defaultValue);
    }

    public static long getLong(ContentResolver resolver, String key, long defaultValue) {
        String value = getString(resolver, key);
        try {
            return value == null ? defaultValue : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
