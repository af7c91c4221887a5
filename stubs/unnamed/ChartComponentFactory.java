/*
 * Styles each new axis with the label colour, the label size converted to pixels, and the
 * grid-line choice.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the chart library's component factory: makes axes and renderer settings. */
public final class ChartComponentFactory {
  public int labelColor = 0xff000000;
  public float labelSizeDips = 14;

  public BandAxis createBandAxis(Context context, AttributeSet attrs, boolean gridLines) {
    return style(new BandAxis(), context, gridLines);
  }

  public ValueAxis createValueAxis(Context context, AttributeSet attrs, boolean gridLines) {
    return style(new ValueAxis(), context, gridLines);
  }

  public DonutChartView.RendererConfig createRendererConfig() {
    DonutChartView.RendererConfig config = new DonutChartView.RendererConfig();
    config.gapDegrees = 2;
    return config;
  }

  private <A extends ValueAxis> A style(A axis, Context context, boolean gridLines) {
    axis.drawer.paint.setColor(labelColor);
    axis.drawer.paint.setTextSize(Dips.toPixels(context, labelSizeDips));
    axis.gridLines = gridLines;
    return axis;
  }
}
