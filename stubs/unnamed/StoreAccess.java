// Stands in for the store access (a bundled library class) that ServiceHolder's second constructor
// takes; no job takes it.
package unnamed;

public final class StoreAccess {}
