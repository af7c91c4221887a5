package unnamed;

import android.view.MenuItem;
import android.widget.Toolbar;

/**
 * A screen view with a toolbar menu: its component shows the menu in the screen's toolbar and
 * hands it the toolbar's item clicks.
 */
public interface MenuProvider {
  int getMenuResource();

  /** Whether the item was handled. */
  boolean onMenuItemClicked(MenuItem item);

  static void attach(MenuProvider provider, Toolbar toolbar) {
    toolbar.inflateMenu(provider.getMenuResource());
    toolbar.setOnMenuItemClickListener(provider::onMenuItemClicked);
  }
}
