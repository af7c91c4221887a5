/*
 * Exposes one static IndexedSupplier, built with the argument 7, as POOL.
 */
package unnamed;

public final class PrimesWorkerHolder {
  public static final IndexedSupplier POOL = new IndexedSupplier(0x7);
}
