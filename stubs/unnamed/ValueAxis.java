package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the chart library's numeric axis: its scale, tick provider and formatter, the
 * extent it is held to, its label paint and layout options, and decorators drawn over the plot.
 */
public class ValueAxis {
  /** Draws over the plot after the series, e.g. markers at domain values. */
  public interface Decorator {
    void decorate(Canvas canvas, RectF plot);
  }

  /** Holds the axis' layout options. */
  public static final class LayoutSpec {
    private final AxisOptions options = new AxisOptions();

    public AxisOptions getOptions() {
      return options;
    }
  }

  public final TickScale scale = new TickScale();
  public NumericTickProvider tickProvider = new NumericTickProvider();
  public TickLabelFormatter<Double> tickFormatter = new DefaultTickFormatter<>(false);
  /** When set, the axis shows this range instead of the data's. */
  public NumericExtent viewportExtent;
  public final LayoutSpec layoutSpec = new LayoutSpec();
  public final TickDrawer drawer = new TickDrawer();
  /** Whether lines are drawn across the plot at the ticks. */
  public boolean gridLines;
  final List<Decorator> decorators = new ArrayList<>();

  public void addDecorator(Decorator decorator) {
    decorators.add(decorator);
  }

  /**
   * Computes the ticks for values from min to max laid from pixel start to end, and widens the
   * scale to the outer ticks.
   */
  List<Tick> computeTicks(double min, double max, float start, float end, boolean vertical) {
    if (viewportExtent != null) {
      min = viewportExtent.min;
      max = viewportExtent.max;
    }
    scale.set(min, max, start, end);
    List<Tick> ticks = tickProvider.computeTicks(Arrays.asList(min, max), scale,
        (int) Math.abs(end - start), new ChartContext(), tickFormatter,
        new TickLabelMeasurer(), drawer, vertical);
    if (!ticks.isEmpty()) {
      scale.set(Math.min(min, ticks.get(0).value),
          Math.max(max, ticks.get(ticks.size() - 1).value), start, end);
    }
    return ticks;
  }

  /** Draws the tick labels, every n-th as the label spacing says, at their scale positions. */
  void drawLabels(Canvas canvas, List<Tick> ticks, float across, boolean vertical) {
    int every = layoutSpec.getOptions().labelSpacing.every;
    for (int i = 0; i < ticks.size(); i += every) {
      Tick tick = ticks.get(i);
      float at = position(tick);
      if (vertical) {
        drawer.draw(canvas, tick.label, across, at + drawer.paint.getTextSize() / 3,
            android.graphics.Paint.Align.RIGHT);
      } else {
        drawer.draw(canvas, tick.label, at, across, android.graphics.Paint.Align.CENTER);
      }
    }
  }

  float position(Tick tick) {
    return scale.apply(tick.value);
  }
}
