package unnamed;

import android.content.Context;

/** Chart helpers: pixel sizes and axis styles from resources, and a series' domain mode. */
public final class ChartUtils {
  private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

  private ChartUtils() {}

  public static int dimensionPixels(int dimenId, Context context) {
    return context.getResources().getDimensionPixelSize(dimenId);
  }

  /** Sets the axis' label text size and colour. */
  public static void styleAxis(ValueAxis axis, int textSizeDimenId, int colorId, Context context) {
    axis.drawer.paint.setTextSize(context.getResources().getDimension(textSizeDimenId));
    axis.drawer.paint.setColor(context.getColor(colorId));
  }

  /** 0 (times of day) for points less than a day apart, else 1 (dates). */
  public static int domainModeFor(SeriesData data) {
    return data.size() > 1 && data.x(1) - data.x(0) < DAY_MILLIS ? 0 : 1;
  }
}
