package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The configurations futures that "updateConfig" answers from before it asks Play services. */
final class ConfigurationCache {
    /** Futures of configuration maps, by ConfigurationIdentifier. */
    public final Map<ConfigurationIdentifier, ListenableFuture> entries = new ConcurrentHashMap<>();

    /** overloadMarker is ignored. */
    ConfigurationCache(byte[] overloadMarker) {
    }
}
