package unnamed;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

/**
 * Screens that need no arguments.
 */
public final class Screens {
    /** Shown instead of any screen while the device is offline; the drawer stays usable. */
    public static final ScreenComponentArgs OFFLINE = new Offline();

    static final class Offline extends ScreenComponentArgs {
        @Override
        public String getKey() {
            return "Offline";
        }

        @Override
        public boolean opensDrawer() {
            return true;
        }

        @Override
        public ScreenComponentFactory<?> getComponentFactory() {
            return (parent, args) -> view -> { };
        }

        @Override
        public int getLayoutId() {
            return R.layout.offline_screen;
        }

        private Object readResolve() {
            return OFFLINE;
        }
    }
}
