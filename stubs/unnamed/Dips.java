package unnamed;

import android.content.Context;

/** Stand-in for the chart library's unit helper: density-independent pixels to pixels. */
public final class Dips {
  private Dips() {}

  public static float toPixels(Context context, float dips) {
    return dips * context.getResources().getDisplayMetrics().density;
  }
}
