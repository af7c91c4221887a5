package unnamed;

/**
 * Hands one value of a screen's args to the component that the screen's Factory builds.
 */
public final class ReviewDetailsModule {
    public final Object value;

    public ReviewDetailsModule(Object value) {
        this.value = value;
    }
}
