// Stands in for the push library's store of the app's push settings (a bundled copy), which the
// push handler holds: the preferences they are kept in.
package unnamed;

import android.content.SharedPreferences;

public class SessionTracker {
    public final SharedPreferences first;

    public SessionTracker() {
        this(null);
    }

    public SessionTracker(SharedPreferences preferences) {
        this.first = preferences;
    }
}
