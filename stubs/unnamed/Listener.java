// Stands in for the GrowthKit library's render result (a bundled copy): how showing a promo went.
package unnamed;

public enum Listener {
    SUCCESS,
    FAILED_UNKNOWN
}
