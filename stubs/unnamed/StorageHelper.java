// Stands in for the push library's storage of promotions (a bundled copy). No job here reads it.
package unnamed;

public interface StorageHelper {}
