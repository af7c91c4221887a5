package unnamed;

import com.google.android.apps.playconsole.navigation.ScreenContainerAndroidView;

/**
 * The activity's component: the parent of every screen component, kept in InjectorFragment.
 */
public interface ActivityComponent extends CommonComponent {
    void inject(ScreenContainerAndroidView view);
}
