// Stands in for the promotions library's sync of the client state (a bundled copy). No job here
// reaches it.
package unnamed;

public interface ConfigSyncer {
    Object sync(ConfigKeys keys, SyncMode mode);
}
