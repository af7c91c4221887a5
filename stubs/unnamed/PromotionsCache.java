// Stands in for the promotions library's on-device cache of the promotions it last synced (a
// bundled copy).
package unnamed;

public class PromotionsCache {
    /** Tracks the cache's syncs; reset when a read finds the cache unusable. */
    public final Resettable tracker;

    public PromotionsCache(Resettable tracker) {
        this.tracker = tracker;
    }

    /** Whether a read of the cache found an entry. */
    public static boolean isUsable(BatchResult result) {
        return result != null;
    }

    /** Reads the cache, which holds no promotions in this build. */
    public ListenableFuture read() {
        return SdkUtils.immediateFuture(null);
    }
}
