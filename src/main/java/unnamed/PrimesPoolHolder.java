/*
 * Exposes one static IndexedSupplier, built with the argument 5, as POOL.
 */
package unnamed;

public final class PrimesPoolHolder {
  public static final IndexedSupplier POOL = new IndexedSupplier(0x5);
}
