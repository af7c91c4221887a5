package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the chart library's line chart: lines through each series' points over a time
 * axis and a value axis with tick labels, a legend row of series labels, the domain axis'
 * decorators, and the selection of the point nearest a touch.
 */
public class BaseLineChartView extends BaseChart<DataPoint, Long> {
  /** When enabled, the value axis spans the data's own range instead of starting at zero. */
  public static final class ViewportConfig {
    public boolean enabled;
  }

  /** Receives the point a touch picked. */
  public interface SelectionListener {
    void onPointSelected(SeriesEntry<DataPoint, Long> entry);
  }

  /** Picks the point nearest a touch on its container and hands it to the listener. */
  public final class SelectableDataPoints implements View.OnTouchListener {
    public SelectionListener selectionListener;

    @Override
    public boolean onTouch(View container, MotionEvent event) {
      int[] containerAt = new int[2];
      int[] chartAt = new int[2];
      container.getLocationInWindow(containerAt);
      getLocationInWindow(chartAt);
      SeriesEntry<DataPoint, Long> entry = nearest(event.getX() + containerAt[0] - chartAt[0]);
      if (entry != null && selectionListener != null) {
        selectionListener.onPointSelected(entry);
      }
      return entry != null;
    }
  }

  public ValueAxis domainAxis;
  public GradientColors palette = new GradientColors(GradientColors.DEFAULT);
  public SelectableDataPoints selectableDataPoints;
  /** The legend labels drawn above the plot, filled with the series names; null draws none. */
  public List<String> labels;
  protected ValueAxis rangeAxis;
  private final RectF plot = new RectF();
  private final ViewportConfig viewportConfig = new ViewportConfig();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int chartColor = GradientColors.DEFAULT[0];
  private int lineColor;
  private boolean fill;
  private double dataMin;
  private double dataMax;
  private SeriesEntry<DataPoint, Long> selection;
  private ChartListener<DataPoint, Long> clickListener;

  public BaseLineChartView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    resetAxes();
    initialize(context, attrs);
  }

  /** Builds the axes: dates on the domain, compact numbers with grid lines on the values. */
  protected void initialize(Context context, AttributeSet attrs) {
    ChartComponentFactory factory = new ChartComponentFactory();
    ChartDefaults.apply(factory);
    domainAxis = factory.createValueAxis(context, attrs, false);
    domainAxis.tickFormatter = new DateTickFormatter(1);
    rangeAxis = factory.createValueAxis(context, attrs, true);
    rangeAxis.tickFormatter = new DefaultTickFormatter<>(true);
    rangeAxis.tickProvider.setDesiredTickCount(4);
  }

  /** 1 labels the domain with dates, 0 with times of day. */
  public void setDomainMode(int mode) {
    if (domainAxis.tickFormatter instanceof DateTickFormatter) {
      ((DateTickFormatter) domainAxis.tickFormatter).mode = mode;
    }
    invalidate();
  }

  /** Draws the first series in this colour, with the area below it shaded. */
  public void setChartColor(int color) {
    chartColor = color;
    fill = true;
  }

  /** Draws the first series' line in this colour. */
  public void setLineColor(int color) {
    lineColor = color;
  }

  public void setTickCount(int count) {
    rangeAxis.tickProvider.setDesiredTickCount(count);
  }

  public ViewportConfig getViewportConfig() {
    return viewportConfig;
  }

  /** A new legend label list, to be filled with the series names at each draw. */
  public List<String> createLabels() {
    return new ArrayList<>();
  }

  /** Drops the series and the selection, and the value range seen so far. */
  public void resetChart() {
    seriesList.clear();
    selection = null;
    resetAxes();
    invalidate();
  }

  /** Forgets the value range seen so far; the value axis then fits the next data alone. */
  public void resetAxes() {
    dataMin = Double.MAX_VALUE;
    dataMax = -Double.MAX_VALUE;
  }

  /** Draws the data again; the chart views override it to replay their last data. */
  public void redraw() {
    invalidate();
  }

  @Override
  public void draw(List<SeriesData> data) {
    for (SeriesData series : data) {
      for (int i = 0; i < series.size(); i++) {
        dataMin = Math.min(dataMin, series.y(i));
        dataMax = Math.max(dataMax, series.y(i));
      }
    }
    if (labels != null) {
      labels.clear();
      for (SeriesData series : data) {
        labels.add(series.name);
      }
    }
    super.draw(data);
  }

  @Override
  protected int defaultColor(int index) {
    return index == 0 ? (lineColor != 0 ? lineColor : chartColor) : palette.colorAt(index);
  }

  /** Turns on point selection by touches on the container. */
  public void activateSelectableDataPoints(View container) {
    selectableDataPoints = new SelectableDataPoints();
    container.setOnTouchListener(selectableDataPoints);
  }

  /** Selects an entry (or none, when absent) and reports a selection to the click listener. */
  public void setSelection(Result<SeriesEntry<DataPoint, Long>> entry) {
    selection = entry.isPresent() ? entry.get() : null;
    if (selection != null) {
      notifySelection(selection, clickListener);
    }
    invalidate();
  }

  public void setChartClickListener(ChartListener<DataPoint, Long> listener) {
    clickListener = listener;
  }

  /** The point whose x is nearest the pixel, from the last draw's layout. */
  SeriesEntry<DataPoint, Long> nearest(float x) {
    SeriesEntry<DataPoint, Long> best = null;
    float bestDistance = Float.MAX_VALUE;
    for (ChartSeries<DataPoint, Long> series : seriesList) {
      SeriesData data = series.getData();
      for (int i = 0; i < data.size(); i++) {
        float distance = Math.abs(domainAxis.scale.apply(data.x(i)) - x);
        if (distance < bestDistance) {
          bestDistance = distance;
          best = new SeriesEntry<>(series, data.values[i], (long) data.x(i));
        }
      }
    }
    return best;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    double xMin = Double.MAX_VALUE;
    double xMax = -Double.MAX_VALUE;
    SeriesData longest = null;
    for (ChartSeries<DataPoint, Long> series : seriesList) {
      SeriesData data = series.getData();
      for (int i = 0; i < data.size(); i++) {
        xMin = Math.min(xMin, data.x(i));
        xMax = Math.max(xMax, data.x(i));
      }
      if (longest == null || data.size() > longest.size()) {
        longest = data;
      }
    }
    if (longest == null || longest.size() == 0) {
      return;
    }
    float text = rangeAxis.drawer.paint.getTextSize();
    AxisOptions options = domainAxis.layoutSpec.getOptions();
    plot.top = getPaddingTop() + (labels == null || labels.isEmpty() ? text / 2 : text * 2);
    plot.bottom = getHeight() - getPaddingBottom() - text * 1.5f;
    double yMin = viewportConfig.enabled ? dataMin : Math.min(0, dataMin);
    List<Tick> rangeTicks = rangeAxis.computeTicks(yMin, dataMax, plot.bottom, plot.top, true);
    float labelWidth = 0;
    for (Tick tick : rangeTicks) {
      labelWidth = Math.max(labelWidth, rangeAxis.drawer.paint.measureText(tick.label));
    }
    plot.left = getPaddingLeft() + Math.max(options.minStartSpacing, labelWidth + text / 2);
    plot.right = getWidth() - getPaddingRight() - Math.max(options.minEndSpacing, text);
    domainAxis.scale.set(xMin, xMax, plot.left, plot.right);

    paint.setStrokeWidth(1);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.LTGRAY);
    for (Tick tick : rangeTicks) {
      float y = rangeAxis.scale.apply(tick.value);
      if (rangeAxis.gridLines) {
        canvas.drawLine(plot.left, y, plot.right, y, paint);
      }
    }
    rangeAxis.drawLabels(canvas, rangeTicks, plot.left - text / 2, true);
    domainAxis.drawLabels(canvas, domainTicks(longest), plot.bottom + text * 1.3f, false);

    paint.setStrokeWidth(Dips.toPixels(getContext(), 2));
    for (int s = 0; s < seriesList.size(); s++) {
      ChartSeries<DataPoint, Long> series = seriesList.get(s);
      SeriesData data = series.getData();
      Path area = new Path();
      area.moveTo(x(data, 0), plot.bottom);
      paint.setColor(series.color);
      for (int i = 0; i < data.size(); i++) {
        area.lineTo(x(data, i), y(data, i));
        if (i > 0) {
          canvas.drawLine(x(data, i - 1), y(data, i - 1), x(data, i), y(data, i), paint);
        }
      }
      if (data.size() == 1) {
        canvas.drawCircle(x(data, 0), y(data, 0), paint.getStrokeWidth(), paint);
      }
      if (s == 0 && fill) {
        area.lineTo(x(data, data.size() - 1), plot.bottom);
        area.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor((chartColor & 0xffffff) | 0x40000000);
        canvas.drawPath(area, paint);
        paint.setStyle(Paint.Style.STROKE);
      }
    }
    for (ValueAxis.Decorator decorator : domainAxis.decorators) {
      decorator.decorate(canvas, plot);
    }
    drawLegend(canvas, text);
    drawSelection(canvas, text);
  }

  private float x(SeriesData data, int i) {
    return domainAxis.scale.apply(data.x(i));
  }

  private float y(SeriesData data, int i) {
    return rangeAxis.scale.apply(data.y(i));
  }

  /** Up to four of the series' own domain values, spread evenly, as ticks. */
  private List<Tick> domainTicks(SeriesData data) {
    int count = Math.min(data.size(), 4);
    List<Double> values = new ArrayList<>();
    for (int k = 0; k < count; k++) {
      values.add(data.x(count == 1 ? 0 : Math.round(k * (data.size() - 1f) / (count - 1))));
    }
    List<String> names = domainAxis.tickFormatter.formatAll(values);
    List<Tick> ticks = new ArrayList<>();
    for (int k = 0; k < count; k++) {
      ticks.add(new Tick(values.get(k), names.get(k)));
    }
    return ticks;
  }

  private void drawLegend(Canvas canvas, float text) {
    if (labels == null) {
      return;
    }
    Paint textPaint = rangeAxis.drawer.paint;
    textPaint.setTextAlign(Paint.Align.LEFT);
    float x = plot.left;
    float top = getPaddingTop();
    paint.setStyle(Paint.Style.FILL);
    for (int i = 0; i < labels.size() && i < seriesList.size(); i++) {
      paint.setColor(seriesList.get(i).color);
      canvas.drawRect(x, top + text * 0.2f, x + text * 0.8f, top + text, paint);
      canvas.drawText(labels.get(i), x + text * 1.2f, top + text, textPaint);
      x += text * 2.4f + textPaint.measureText(labels.get(i));
    }
    paint.setStyle(Paint.Style.STROKE);
  }

  private void drawSelection(Canvas canvas, float text) {
    if (selection == null || !seriesList.contains(selection.series)) {
      return;
    }
    float px = domainAxis.scale.apply(selection.domain);
    float py = rangeAxis.scale.apply(selection.datum.getValue());
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(selection.series.color);
    canvas.drawCircle(px, py, text / 3, paint);
    paint.setStyle(Paint.Style.STROKE);
    if (labelFormatter != null) {
      Paint textPaint = rangeAxis.drawer.paint;
      String label = labelFormatter.format(Collections.singletonList(selection));
      float half = textPaint.measureText(label) / 2;
      rangeAxis.drawer.draw(canvas, label, Math.max(plot.left + half, Math.min(px, plot.right - half)),
          Math.max(plot.top + text, py - text / 2), Paint.Align.CENTER);
    }
  }
}
