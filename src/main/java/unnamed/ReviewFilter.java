package unnamed;

/**
 * The session's store, prepared before the first screen is shown.
 */
public final class ReviewFilter {
    public void prepare() {
    }
}
