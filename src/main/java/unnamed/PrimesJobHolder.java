/*
 * Exposes one static IndexedSupplier, built with the argument 11, as POOL.
 */
package unnamed;

public final class PrimesJobHolder {
  public static final IndexedSupplier POOL = new IndexedSupplier(0xb);
}
