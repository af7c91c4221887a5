package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

/** Stands in for the support library's ContextCompat (a bundled copy): colours by resource id. */
public final class ColorStateLists {
  private ColorStateLists() {}

  public static int getColor(Context context, int id) {
    return context.getColor(id);
  }

  public static ColorStateList getColorStateList(Context context, int id) {
    return context.getColorStateList(id);
  }
}
