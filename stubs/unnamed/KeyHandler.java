// Stands in for the GrowthKit library's handler of one app state key (a bundled copy).
package unnamed;

public interface KeyHandler extends AsyncTransform {}
