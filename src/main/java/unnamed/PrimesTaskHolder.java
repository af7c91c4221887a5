/*
 * Exposes one static IndexedSupplier, built with the argument 9, as POOL.
 */
package unnamed;

public final class PrimesTaskHolder {
  public static final IndexedSupplier POOL = new IndexedSupplier(0x9);
}
