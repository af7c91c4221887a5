package unnamed;

/**
 * Builds the application component for the running application.
 */
public final class AppComponentFactory {
    public static ApplicationComponent create() {
        return new ApplicationComponentImpl(BaseApplication.current);
    }
}
