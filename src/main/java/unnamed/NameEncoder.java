package unnamed;

import android.net.Uri;

/** Encodes the app's name for a Clearcut event, as a URI component. */
public final class NameEncoder {
    private NameEncoder() {}

    /** The name with the characters a URI component may not hold escaped; null for null. */
    public static String encode(String name) {
        return Uri.encode(name);
    }
}
