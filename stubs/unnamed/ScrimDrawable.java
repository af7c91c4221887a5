package unnamed;

import android.graphics.drawable.ColorDrawable;

/**
 * Stands in for the account switcher library's status bar scrim (a bundled copy): a translucent
 * band as high as the top inset.
 */
public final class ScrimDrawable extends ColorDrawable {
  int height;

  public ScrimDrawable() {
    super(0x44000000);
  }

  @Override
  public int getIntrinsicHeight() {
    return height;
  }
}
