/*
 * Keeps one shared IndexedSupplier at index 0, which yields UITYPE_GM_DIALOG.
 */
package unnamed;

public final class GmDialogTypeHolder {

    public static final IndexedSupplier gmDialogSupplier = new IndexedSupplier(0);
}
