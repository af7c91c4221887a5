package unnamed;

/**
 * Hands one value of a screen's args to the component that the screen's Factory builds.
 */
public final class DataModule {
    public final Object value;

    public DataModule(Object value) {
        this.value = value;
    }
}
