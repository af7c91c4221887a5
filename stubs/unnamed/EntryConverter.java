// Stands in for a bundled library's snapshot entry converter (a bundled copy). No job here reaches it.
package unnamed;

public final class EntryConverter {
    public static final EntryConverter INSTANCE = new EntryConverter();

    public Object convert(SnapshotEntry entry) {
        return entry;
    }
}
