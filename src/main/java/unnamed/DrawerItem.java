package unnamed;

/**
 * One entry of the drawer's list: a developer account of the user, or a screen of the selected
 * developer account.
 */
public final class DrawerItem {
    /** The developer account the entry picks; null for a screen entry. */
    public final DeveloperEntry developer;
    /** The screen the entry opens; null for a developer entry. */
    public final ScreenComponentArgs screenArgs;

    DrawerItem(DeveloperEntry developer, ScreenComponentArgs screenArgs) {
        this.developer = developer;
        this.screenArgs = screenArgs;
    }

    /** The entry of the developer account's app list. */
    public static DrawerItem forDeveloper(GaiaUser user, long developerId) {
        return new DrawerItem(null, new NavigationArgs(user, developerId));
    }
}
