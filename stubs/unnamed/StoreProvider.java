// Stands in for a bundled library's store provider (a bundled copy). No job here reaches it.
package unnamed;

public final class StoreProvider {
    public Object key;
}
