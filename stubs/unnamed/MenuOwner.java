// Stands in for androidx's fragment manager (a bundled copy): hands the options menu's callbacks on
// to its fragments.
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuOwner {
  void dispatchCreateMenu(Menu menu, MenuInflater menuInflater);

  void dispatchPrepareMenu(Menu menu);

  void dispatchMenuClosed(Menu menu);

  /** Whether a fragment consumed the selection. */
  boolean dispatchItemSelected(MenuItem menuItem);
}
