// Stands in for androidx's menu provider (a bundled copy): the callbacks of an options menu.
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuCallbacks {
  void onCreateMenu(Menu menu, MenuInflater menuInflater);

  void onPrepareMenu(Menu menu);

  void onMenuClosed(Menu menu);

  boolean onMenuItemSelected(MenuItem menuItem);
}
