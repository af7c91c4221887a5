// Stands in for a bundled library's promotions cache fallback (a bundled copy). No job here reaches it.
package unnamed;

/** What a failed cache read gives: kind 0 no value, kind 2 the empty payload. */
public final class CacheFallbackFunction implements Function {
    private final int kind;

    public CacheFallbackFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object failure) {
        return kind == 0 ? Absent.INSTANCE : CachedPayload.DEFAULT_INSTANCE;
    }
}
