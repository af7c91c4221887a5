package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stands in for the support library's DrawableCompat, TextViewCompat and MarginLayoutParamsCompat
 * (bundled copies), which hand on to the framework.
 */
public final class CompatHelpers {
  private CompatHelpers() {}

  /** Returns a drawable that takes tints; the framework's drawables all do. */
  public static Drawable wrap(Drawable drawable) {
    return drawable;
  }

  public static void setTint(Drawable drawable, int tint) {
    drawable.setTint(tint);
  }

  public static void setTintList(Drawable drawable, ColorStateList tint) {
    drawable.setTintList(tint);
  }

  public static void setTextAppearance(TextView textView, int resId) {
    textView.setTextAppearance(resId);
  }

  public static void setMarginStart(ViewGroup.MarginLayoutParams params, int marginStart) {
    params.setMarginStart(marginStart);
  }
}
