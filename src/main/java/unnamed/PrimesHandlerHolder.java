/*
 * Exposes one static IndexedSupplier, built with the argument 10, as POOL.
 */
package unnamed;

public final class PrimesHandlerHolder {
  public static final IndexedSupplier POOL = new IndexedSupplier(0xa);
}
