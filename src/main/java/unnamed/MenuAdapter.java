/*
 * Forwards all four menu callbacks unchanged to the MenuOwner given at construction, so that owner
 * creates, prepares, closes and handles selection for the menu. The selection outcome is the
 * owner's own return value.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

final class MenuAdapter implements MenuCallbacks {
    final MenuOwner fragment;

    public MenuAdapter(MenuOwner fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        fragment.dispatchCreateMenu(menu, menuInflater);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        fragment.dispatchPrepareMenu(menu);
    }

    @Override
    public final void onMenuClosed(Menu menu) {
        fragment.dispatchMenuClosed(menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        return fragment.dispatchItemSelected(menuItem);
    }
}
