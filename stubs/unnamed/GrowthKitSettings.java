// Stands in for the GrowthKit library's bridge to the app (a bundled copy).
package unnamed;

public interface GrowthKitSettings {}
