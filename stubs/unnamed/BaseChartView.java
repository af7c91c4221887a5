package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the chart library's bar chart: one horizontal bar per series, its length the
 * series' total on the value axis below, its band labelled by the band axis on the left.
 */
public class BaseChartView<T> extends BaseChart<T, String> {
  public final Map<String, BandAxis> bandAxes = new LinkedHashMap<>();
  /** The key of the band axis whose view is shown, if any. */
  public String activeBandAxisKey;
  private final Map<String, ValueAxis> valueAxes = new LinkedHashMap<>();
  private final Map<String, BarRenderer<T>> renderers = new LinkedHashMap<>();
  private final RectF plot = new RectF();

  public BaseChartView(Context context) {
    this(context, null);
  }

  public BaseChartView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BaseChartView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void addRenderer(String name, BarRenderer<T> renderer) {
    renderers.put(name, renderer);
  }

  /** The view shown for the axis under the key, or null. */
  public View getAxisView(String key) {
    return findViewWithTag(key);
  }

  public void setValueAxis(String key, ValueAxis axis) {
    valueAxes.put(key, axis);
  }

  public ValueAxis getValueAxis(String key) {
    return valueAxes.get(key);
  }

  /** The name of the renderer that draws the series. */
  public String getRendererName() {
    return renderers.keySet().iterator().next();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    BarRenderer<T> renderer = renderers.get(getRendererName());
    if (event.getAction() == MotionEvent.ACTION_DOWN && renderer.onTouch(event.getX(), event.getY())) {
      invalidate();
      return true;
    }
    return super.onTouchEvent(event);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int n = seriesList.size();
    BarRenderer<T> renderer = renderers.get(getRendererName());
    if (n == 0 || renderer == null || bandAxes.isEmpty() || valueAxes.isEmpty()) {
      return;
    }
    BandAxis bandAxis = bandAxes.values().iterator().next();
    ValueAxis valueAxis = valueAxes.values().iterator().next();
    AxisOptions options = bandAxis.layoutSpec.getOptions();
    float text = valueAxis.drawer.paint.getTextSize();
    plot.top = getPaddingTop();
    plot.bottom = getHeight() - getPaddingBottom() - text * 1.5f;
    List<Tick> bandTicks = bandAxis.computeBandTicks(n, plot.top, plot.bottom);
    float labelWidth = 0;
    for (Tick tick : bandTicks) {
      labelWidth = Math.max(labelWidth, bandAxis.drawer.paint.measureText(tick.label));
    }
    plot.left = getPaddingLeft() + labelWidth + Math.max(options.minStartSpacing, text / 2);
    plot.right = getWidth() - getPaddingRight() - Math.max(options.minEndSpacing, text);
    double max = 0;
    for (ChartSeries<T, String> series : seriesList) {
      max = Math.max(max, series.getData().total());
    }
    List<Tick> valueTicks = valueAxis.computeTicks(0, max, plot.left, plot.right, false);
    valueAxis.drawLabels(canvas, valueTicks, plot.bottom + text * 1.3f, false);
    bandAxis.drawLabels(canvas, bandTicks, plot.left - text / 2, true);

    renderer.bars.clear();
    float gap = renderer.options.barGap / 2;
    for (int i = 0; i < n; i++) {
      @SuppressWarnings("unchecked")
      ChartSeries<BarDatum, String> series = (ChartSeries<BarDatum, String>) (ChartSeries<?, ?>) seriesList.get(i);
      double value = series.getData().total();
      float end = Math.max(plot.left, Math.min(plot.right, valueAxis.scale.apply(value)));
      renderer.bars.add(new BarDatum(series, series.getData().name, value,
          new RectF(plot.left, bandAxis.bandEdge(i) + gap, end, bandAxis.bandEdge(i + 1) - gap)));
    }
    @SuppressWarnings("unchecked")
    LabelFormatter<BarDatum, String> formatter = (LabelFormatter<BarDatum, String>) (LabelFormatter<?, ?>) labelFormatter;
    renderer.draw(canvas, plot, formatter, valueAxis.drawer);
  }
}
