/*
 * Keeps one shared IndexedSupplier at index 3, which yields UITYPE_GM_TOOLTIP.
 */
package unnamed;

public final class GmTooltipTypeHolder {

    public static final IndexedSupplier gmTooltipSupplier = new IndexedSupplier(3);
}
