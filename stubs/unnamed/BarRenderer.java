package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the chart library's bar renderer: draws the bars laid out by the chart, with
 * background bars, rounded corners and a label beside the selected bar as its options say.
 */
public class BarRenderer<T> {
  final BarRendererOptions options;
  /** The bars of the last draw. */
  final List<BarDatum> bars = new ArrayList<>();
  /** The index of the selected bar, or -1. */
  int selected = -1;
  private final List<BarSelectionBehavior> behaviors = new ArrayList<>();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public BarRenderer(Context context, BarRendererOptions options) {
    this.options = options;
  }

  public void addBehavior(BarSelectionBehavior behavior) {
    behaviors.add(behavior);
  }

  boolean onTouch(float x, float y) {
    boolean handled = false;
    for (BarSelectionBehavior behavior : behaviors) {
      handled |= behavior.onTouch(x, y);
    }
    return handled;
  }

  void draw(Canvas canvas, RectF plot, LabelFormatter<BarDatum, String> formatter, TickDrawer text) {
    for (BarDatum bar : bars) {
      if (options.drawBackgroundBars) {
        drawBar(canvas, new RectF(plot.left, bar.rect.top, plot.right, bar.rect.bottom),
            options.backgroundBarColor);
      }
      drawBar(canvas, bar.rect, bar.series.color);
    }
    if (options.hoverLabels && selected >= 0 && selected < bars.size() && formatter != null) {
      BarDatum bar = bars.get(selected);
      String label = formatter.format(Collections.singletonList(
          new SeriesEntry<>(bar.series, bar, bar.label)));
      // Beside the bar's end, or inside it where the plot ends first.
      float x = Math.min(bar.rect.right + options.barGap / 2,
          plot.right - text.paint.measureText(label));
      text.draw(canvas, label, x, bar.rect.centerY() + text.paint.getTextSize() / 3,
          Paint.Align.LEFT);
    }
  }

  private void drawBar(Canvas canvas, RectF rect, int color) {
    paint.setColor(color);
    if (options.roundCorners && options.cornerShape != null) {
      canvas.drawRoundRect(rect, options.cornerShape.radius, options.cornerShape.radius, paint);
    } else {
      canvas.drawRect(rect, paint);
    }
  }
}
