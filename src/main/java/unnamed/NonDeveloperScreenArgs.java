package unnamed;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;
import com.google.android.apps.playconsole.nondeveloperscreen.NonDeveloperScreenComponent;

/**
 * The message shown instead of a developer account's apps: no account chosen, a user without a
 * developer account, or developer accounts that could not be fetched. The drawer stays open to
 * it, to pick another account.
 */
public final class NonDeveloperScreenArgs extends ScreenComponentArgs {
    /** The user, or null when no account is chosen. */
    public final GaiaUser presenterModuleArgument;
    /** Whether fetching the user's developer accounts failed. */
    public final Boolean dataModuleArgument;

    public NonDeveloperScreenArgs(GaiaUser user, boolean failed) {
        this.presenterModuleArgument = user;
        this.dataModuleArgument = failed;
    }

    @Override
    public String getKey() {
        return "NonDeveloper";
    }

    @Override
    public boolean opensDrawer() {
        return true;
    }

    @Override
    public ScreenComponentFactory<?> getComponentFactory() {
        return new NonDeveloperScreenComponent.Factory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.non_developer_screen;
    }
}
