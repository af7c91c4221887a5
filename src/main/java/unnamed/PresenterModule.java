package unnamed;

/**
 * Hands one value of a screen's args to the component that the screen's Factory builds.
 */
public final class PresenterModule {
    public final Object value;

    public PresenterModule(Object value) {
        this.value = value;
    }
}
