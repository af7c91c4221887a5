// Stands in for a bundled library's snapshot entry message (a bundled copy). No job here reaches
// it.
package unnamed;

public final class SnapshotEntry extends MessageBuilderBase {
    public static final SnapshotEntry DEFAULT_INSTANCE = new SnapshotEntry();
    public String owner;
    public ProtoList names;
    public int bitField0;

    @Override
    public Object dynamicMethod(int method, Object arg) {
        throw new UnsupportedOperationException();
    }

    public final Status status = new Status();

    /** Whether an entry's status is set. */
    public static final class Status {
        public boolean set;

        public boolean isSet() {
            return set;
        }
    }
}
