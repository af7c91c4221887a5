// Stands in for the push library's handler of the app's new intents (a bundled copy). The library
// acts on the intents of its own notifications; this device has no push library, so there is
// nothing for it to do.
package unnamed;

import android.content.Context;
import android.content.Intent;

public class IntentHandler {
    public void handle(Context context, Intent intent) {
    }
}
