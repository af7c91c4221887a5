// Stands in for the Primes library's debug panel (a bundled copy): a screen of the library's, not
// rebuilt, which opens empty.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** The library's debug screen. */
public final class DebugPanel extends Activity {
    /** Opens the panel from any context, in a task of its own. */
    public static void show(Context context) {
        context.startActivity(
                new Intent(context, DebugPanel.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
