/*
 * Exposes one static IndexedSupplier, built with the argument 6, as POOL.
 */
package unnamed;

public final class PrimesSchedulerHolder {
  public static final IndexedSupplier POOL = new IndexedSupplier(0x6);
}
