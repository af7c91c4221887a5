/*
 * Keeps one shared IndexedSupplier at index 2, which yields UITYPE_GM_TAP_TARGET.
 */
package unnamed;

public final class GmTapTargetTypeHolder {

    public static final IndexedSupplier gmTapTargetSupplier = new IndexedSupplier(2);
}
