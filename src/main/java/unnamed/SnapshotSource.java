package unnamed;

/**
 * Anything that can hand out a Snapshot when asked.
 */
public interface SnapshotSource {

    Snapshot getSnapshot();
}
