package unnamed;

/**
 * A screen of one developer account of a user, opened from the drawer or a notification.
 */
public abstract class NavigationTarget extends ScreenComponentArgs {
    public final GaiaUser user;
    public final long developerId;

    protected NavigationTarget(GaiaUser user, long developerId) {
        this.user = user;
        this.developerId = developerId;
    }
}
