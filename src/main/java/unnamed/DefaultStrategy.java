package unnamed;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

/**
 * The first screen's key: a loader shown until the drawer picks the account's screen.
 */
public final class DefaultStrategy extends ScreenComponentArgs {
    public static final DefaultStrategy INSTANCE = new DefaultStrategy();

    @Override
    public String getKey() {
        return "Loader";
    }

    @Override
    public ScreenComponentFactory<?> getComponentFactory() {
        return (parent, args) -> view -> { };
    }

    @Override
    public int getLayoutId() {
        return R.layout.loader;
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
