/*
 * Supplies one value on request, with no arguments.
 */
package unnamed;

public interface ValueSupplier {
    Object get();
}
