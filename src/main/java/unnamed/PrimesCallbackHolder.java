/*
 * Exposes one static IndexedSupplier, built with the argument 8, as POOL.
 */
package unnamed;

public final class PrimesCallbackHolder {
  public static final IndexedSupplier POOL = new IndexedSupplier(0x8);
}
