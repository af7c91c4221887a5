/*
 * Shares one IndexedSupplier, built with index 4, across the package.
 */
package unnamed;

/** Shared defaults. */
public final class Defaults {
  public static final IndexedSupplier pool =
      new IndexedSupplier(4);
}
