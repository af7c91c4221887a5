package unnamed;

/**
 * Hands one value of a screen's args to the component that the screen's Factory builds.
 */
public final class ConfigModule {
    public final Object value;

    public ConfigModule(Object value) {
        this.value = value;
    }
}
