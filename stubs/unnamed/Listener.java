// Stands in for the GrowthKit's outcome of showing a promotion (a bundled copy).
package unnamed;

public enum Listener {
  SUCCESS,
  FAILED_UNKNOWN
}
