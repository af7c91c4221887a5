// Stands in for a bundled library's promotions cache read result (a bundled copy). No job here reaches it.
package unnamed;

public final class CacheReadResult {
    public CachedPayload payload;
}
