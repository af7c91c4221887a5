// Stands in for a bundled library's snapshot message of named entries (a bundled copy). No job here
// reaches it.
package unnamed;

import java.util.Map;

public final class SharedSnapshot extends MessageBuilderBase {
    public static final SharedSnapshot DEFAULT_INSTANCE = new SharedSnapshot();
    /** The {@link SnapshotEntry}s by name. */
    public Map entries;

    @Override
    public Object dynamicMethod(int method, Object arg) {
        throw new UnsupportedOperationException();
    }
}
