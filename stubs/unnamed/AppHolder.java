package unnamed;

/**
 * Stand-in for the start-up library's holder of its configuration: the application sets the
 * default configuration at class load unless one was set before or the configuration is locked.
 */
public final class AppHolder {
    public static DefaultConfigProvider configProvider;
    public static boolean configLocked;
}
