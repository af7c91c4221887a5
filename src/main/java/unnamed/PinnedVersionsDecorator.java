package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Marks the pinned app versions on a line chart: a line across the plot at each version's time,
 * in the grid colour, with the version's name at its top in the axis colour.
 */
public final class PinnedVersionsDecorator implements ValueAxis.Decorator {
  /** Version names by their release time in epoch milliseconds. */
  public LinkedHashMap<Long, String> pinnedVersions = new LinkedHashMap<>();
  private final TickScale scale;
  private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public PinnedVersionsDecorator(TickScale scale, Context context, AttributeSet attrs,
      int gridColor, int axisColor) {
    this.scale = scale;
    linePaint.setColor(gridColor);
    linePaint.setStrokeWidth(Dips.toPixels(context, 1));
    textPaint.setColor(axisColor);
    textPaint.setTextSize(Dips.toPixels(context, 10));
  }

  @Override
  public void decorate(Canvas canvas, RectF plot) {
    if (pinnedVersions == null) {
      return;
    }
    for (Map.Entry<Long, String> version : pinnedVersions.entrySet()) {
      float x = scale.apply(version.getKey());
      if (x >= plot.left && x <= plot.right) {
        canvas.drawLine(x, plot.top, x, plot.bottom, linePaint);
        canvas.drawText(version.getValue(), x + 2, plot.top + textPaint.getTextSize(), textPaint);
      }
    }
  }
}
