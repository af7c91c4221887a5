// Stands in for a bundled library's message of provider entries (a bundled copy). No job here
// reaches it.
package unnamed;

public final class ProviderList extends MessageBuilderBase {
    /** The {@link ProviderInfo} entries. */
    public ProtoList providers = ProtoLists.EMPTY_LIST;

    public void ensureProvidersMutable() {
        if (!providers.isModifiable()) {
            providers = mutableCopy(providers);
        }
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        throw new UnsupportedOperationException();
    }
}
