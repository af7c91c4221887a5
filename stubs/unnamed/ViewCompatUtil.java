package unnamed;

import android.view.View;

/** Stands in for the support library's ViewCompat (a bundled copy), which hands on to the view. */
public final class ViewCompatUtil {
  private ViewCompatUtil() {}

  public static boolean isAttachedToWindow(View view) {
    return view.isAttachedToWindow();
  }

  public static boolean getFitsSystemWindows(View view) {
    return view.getFitsSystemWindows();
  }
}
