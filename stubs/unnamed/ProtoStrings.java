// Stands in for the push library's message-to-text helper (a bundled copy).
package unnamed;

import android.util.Base64;

public final class ProtoStrings {
    private ProtoStrings() {}

    /** The message's bytes in URL-safe Base64 without padding breaks, as they are read back. */
    public static String encode(MessageLite message) {
        return Base64.encodeToString(message.toByteArray(), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
