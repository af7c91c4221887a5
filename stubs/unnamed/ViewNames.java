// Stands in for androidx's ViewCompat (a bundled copy): a view's transition name.
package unnamed;

import android.view.View;

public final class ViewNames {
  /** The accessibility action ids the class holds; its reader only loads the class. */
  public static final int[] VALUES = {};

  private ViewNames() {}

  public static void setTransitionName(View view, String name) {
    view.setTransitionName(name);
  }
}
