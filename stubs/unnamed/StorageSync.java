// Stands in for a bundled library's store of two messages in files (a bundled copy). No job here
// reaches it.
package unnamed;

import android.net.Uri;
import kotlin.Lazy;

public final class StorageSync {
    public static final Object PRIMARY_LOCK = new Object();
    public static final Object SECONDARY_LOCK = new Object();
    /** Gives the {@link FileStorage}. */
    public Lazy storageProvider;
    public Uri primaryUri;
    public Uri secondaryUri;
    public PrimaryData primary;
    public SecondaryData secondary;
}
