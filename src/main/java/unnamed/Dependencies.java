package unnamed;

import android.content.Context;

/**
 * What the drawer's background tasks need: the application context and the drawer's logger.
 */
public final class Dependencies {
    public static final LoggerFactory.Logger logger = LoggerFactory.forClass(Dependencies.class);
    public final Context context;

    public Dependencies(Context context) {
        this.context = context;
    }
}
