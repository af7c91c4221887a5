// Stands in for a bundled library's cached promotions payload (a bundled copy). No job here reaches it.
package unnamed;

public final class CachedPayload {
    public static final CachedPayload DEFAULT_INSTANCE = new CachedPayload();
}
