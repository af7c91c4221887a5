package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

/** Reads the device's Android ID, a 64-bit number in hex, from its secure settings. */
public final class AndroidIdReader {
  private AndroidIdReader() {}

  /** The device's Android ID, or the default when it has none or it is not a hex number. */
  public static long read(ContentResolver resolver, long defaultValue) {
    String value = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
    try {
      return value == null ? defaultValue : Long.parseUnsignedLong(value, 16);
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }
}
