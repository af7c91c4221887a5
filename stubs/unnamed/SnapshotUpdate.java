// Stands in for a bundled library's update of the stored data (a bundled copy). No job here reaches
// it.
package unnamed;

public final class SnapshotUpdate {
    public PrimaryData primary;
    public SecondaryData secondary;
}
