package unnamed;

/**
 * A request for help on the screen shown, for an account; navigation shows the help instead of a
 * screen.
 */
public abstract class HelpScreenArgs extends ScreenComponentArgs {
    public GaiaUser accountKey;
}
