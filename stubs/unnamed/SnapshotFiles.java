// Stands in for a bundled library's snapshot file helper (a bundled copy). No job here reaches it.
package unnamed;

public final class SnapshotFiles {
    public static final int FLAG = 0;

    private SnapshotFiles() {}
}
