package unnamed;

/** The enum verifier that ItemList's schema names. */
public final class EntryKind {
    public static final Object DEFAULT_KIND = new Object();

    private EntryKind() {}
}
