package unnamed;

/**
 * Hands one value of a screen's args to the component that the screen's Factory builds.
 */
public final class ResourcesModule {
    public final Object value;

    public ResourcesModule(Object value) {
        this.value = value;
    }
}
