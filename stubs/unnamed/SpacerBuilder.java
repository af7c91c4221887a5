// Stands in for the GrowthKit library's visual element event (a bundled copy).
package unnamed;

public interface SpacerBuilder {}
