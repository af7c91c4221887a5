// Stand-in for protobuf-lite's ExtensionRegistryLite (Google's, not fetched). No message in this
// program declares an extension, so every registry is empty and extension fields stay unknown.
package unnamed;

/** The extensions a parse may read. */
public final class ExtensionRegistryLite {
    private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

    private ExtensionRegistryLite() {}

    public static ExtensionRegistryLite getEmptyRegistry() {
        return EMPTY;
    }

    /** The extensions the generated code registered: none. */
    public static ExtensionRegistryLite getGeneratedRegistry() {
        return EMPTY;
    }
}
