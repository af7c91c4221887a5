/*
 * Passes each toolbar item click on the app screen to the view's screen state by item id,
 * returning whether that state handled it.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.Toolbar;

import com.google.android.apps.playconsole.appscreen.AppScreenAndroidView;

/** The app screen's toolbar menu: info and crashes. */
public final class MenuClickListener implements Toolbar.OnMenuItemClickListener {
    private final AppScreenAndroidView view;

    public MenuClickListener(AppScreenAndroidView view) {
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return view.state.onMenuItemClick(item.getItemId());
    }
}
