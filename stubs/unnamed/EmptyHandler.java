// Stands in for the GrowthKit library's app state of a key with no handler (a bundled copy).
package unnamed;

public final class EmptyHandler {}
