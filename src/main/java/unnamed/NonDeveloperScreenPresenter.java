package unnamed;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.drawer.NavigationDrawerPresenter;

/**
 * Tells why no developer account's apps are shown, with what can be done: fetch the developer
 * accounts again after a failure, or add an account when none is chosen.
 */
public final class NonDeveloperScreenPresenter {
    private final GaiaUser user;
    private final boolean failed;
    private final NavigationDrawerPresenter drawer;

    public NonDeveloperScreenPresenter(GaiaUser user, boolean failed, NavigationDrawerPresenter drawer) {
        this.user = user;
        this.failed = failed;
        this.drawer = drawer;
    }

    public void attach(NonDeveloperScreenView view) {
        view.setLoading(false);
        if (failed) {
            view.setMessage(R.string.developer_accounts_error);
            view.showAction(R.string.retry, clicked -> {
                view.setLoading(true);
                drawer.selectAccount(user);
            });
        } else if (user == null) {
            view.setMessage(R.string.no_account);
            view.showAction(R.string.add_account, clicked -> drawer.onAddAccountClicked());
        } else {
            view.setMessage(R.string.no_developer_account);
            view.hideAction();
        }
    }
}
