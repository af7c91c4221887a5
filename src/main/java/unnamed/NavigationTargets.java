package unnamed;

/**
 * The screens the drawer shows in place of a developer account's apps.
 */
public final class NavigationTargets {
    private NavigationTargets() {}

    /** The user has no developer account; with no user, no account is chosen yet. */
    public static ScreenComponentArgs noAccountsScreen(GaiaUser user) {
        return new NonDeveloperScreenArgs(user, false);
    }

    /** The user's developer accounts could not be fetched. */
    public static ScreenComponentArgs errorScreen(GaiaUser user, Throwable error) {
        return new NonDeveloperScreenArgs(user, true);
    }
}
