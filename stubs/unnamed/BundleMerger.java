// Stands in for the push library's merge of intent extras (a bundled copy). No job here reaches it.
package unnamed;

public final class BundleMerger {
    public static final LoggerFactory logger = LoggerFactory.getLogger("BundleMerger");

    private BundleMerger() {}
}
