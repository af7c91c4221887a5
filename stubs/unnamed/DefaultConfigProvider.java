package unnamed;

/**
 * Stand-in for the start-up library's default configuration. The program reads nothing from it.
 */
public final class DefaultConfigProvider {
}
