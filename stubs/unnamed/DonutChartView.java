package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library's donut chart: a ring with one slice per value in the colour
 * scheme's colours, up to three lines of text in the middle, and legend entries per slice.
 */
public class DonutChartView extends BaseChart<DataPoint, String> {
  /** Space kept around the ring, in pixels. */
  public static final class Config {
    public int padding;
  }

  /** Where the slices start, in degrees clockwise from three o'clock, and the gap between them. */
  public static final class RendererConfig {
    public float startAngle = -90;
    public float gapDegrees;
  }

  /** The ring's width and the colour of the ring behind the slices. */
  public static final class Renderer {
    public float arcWidth;
    public int ringColor = Color.LTGRAY;
  }

  public final Config chartConfig = new Config();
  public RendererConfig rendererConfig = new RendererConfig();
  public final Renderer donutRenderer = new Renderer();
  /** Space kept around the ring besides the padding, in pixels. */
  public int margin;
  public GradientColors colorScheme = new GradientColors(GradientColors.DEFAULT);
  private final List<String> sliceLabels = new ArrayList<>();
  private final List<Double> sliceValues = new ArrayList<>();
  private final String[] centerText = new String[3];
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public DonutChartView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    chartConfig.padding = (int) Dips.toPixels(context, 8);
    margin = (int) Dips.toPixels(context, 4);
    donutRenderer.arcWidth = Dips.toPixels(context, 16);
    centerPaint.setTextAlign(Paint.Align.CENTER);
    centerPaint.setTextSize(Dips.toPixels(context, 20));
  }

  public static void configureArc(Renderer renderer, int width, int ringColor) {
    renderer.arcWidth = width;
    renderer.ringColor = ringColor;
  }

  public void setRingStyle(int ringColor, int width) {
    configureArc(donutRenderer, width, ringColor);
    invalidate();
  }

  public void setCenterLabelStyle(int color, int textSize) {
    centerPaint.setColor(color);
    centerPaint.setTextSize(textSize);
    invalidate();
  }

  /** The text in the middle: a main line and two smaller ones; null lines are left out. */
  public void setCenterText(String main, String second, String third) {
    centerText[0] = main;
    centerText[1] = second;
    centerText[2] = third;
    invalidate();
  }

  public void setData(ChartData data) {
    setSlices(data.labels, data.values);
    invalidate();
  }

  /** Draws the first series' points as slices, named by its labels; the content description is the label formatter's text. */
  @Override
  public void draw(List<SeriesData> data) {
    List<String> labels = new ArrayList<>();
    List<Double> values = new ArrayList<>();
    SeriesData series = data.isEmpty() ? null : data.get(0);
    for (int i = 0; series != null && i < series.size(); i++) {
      labels.add(series.label(i));
      values.add(series.y(i));
    }
    setSlices(labels, values);
    super.draw(data);
    if (labelFormatter != null) {
      List<SeriesEntry<DataPoint, String>> entries = new ArrayList<>();
      for (ChartSeries<DataPoint, String> drawn : seriesList) {
        entries.add(new SeriesEntry<DataPoint, String>(drawn, null, drawn.getData().name));
      }
      setContentDescription(labelFormatter.format(entries));
    }
  }

  private void setSlices(List<String> labels, List<Double> values) {
    sliceLabels.clear();
    sliceLabels.addAll(labels);
    sliceValues.clear();
    sliceValues.addAll(values);
  }

  @Override
  public List<LegendEntry<DataPoint, String>> legendEntries() {
    List<Integer> colors = new ArrayList<>();
    for (int i = 0; i < sliceValues.size(); i++) {
      colors.add(colorScheme.colorAt(i));
    }
    return LegendEntry.of(sliceLabels, sliceValues, colors);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float inset = chartConfig.padding + margin + donutRenderer.arcWidth / 2;
    float size = Math.min(getWidth(), getHeight()) - 2 * inset;
    if (size <= 0) {
      return;
    }
    RectF oval = new RectF(getWidth() / 2f - size / 2, getHeight() / 2f - size / 2,
        getWidth() / 2f + size / 2, getHeight() / 2f + size / 2);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(donutRenderer.arcWidth);
    paint.setColor(donutRenderer.ringColor);
    canvas.drawArc(oval, 0, 360, false, paint);
    double total = 0;
    for (double value : sliceValues) {
      total += value;
    }
    float angle = rendererConfig.startAngle;
    for (int i = 0; i < sliceValues.size() && total > 0; i++) {
      float sweep = (float) (360 * sliceValues.get(i) / total);
      float gap = sweep > rendererConfig.gapDegrees ? rendererConfig.gapDegrees : 0;
      paint.setColor(colorScheme.colorAt(i));
      canvas.drawArc(oval, angle + gap / 2, sweep - gap, false, paint);
      angle += sweep;
    }
    float mainSize = centerPaint.getTextSize();
    float y = getHeight() / 2f + (centerText[1] == null ? mainSize / 3 : 0);
    canvas.drawText(centerText[0] == null ? "" : centerText[0], getWidth() / 2f, y, centerPaint);
    centerPaint.setTextSize(mainSize / 2);
    for (int i = 1; i < 3; i++) {
      if (centerText[i] != null) {
        y += mainSize * 0.7f;
        canvas.drawText(centerText[i], getWidth() / 2f, y, centerPaint);
      }
    }
    centerPaint.setTextSize(mainSize);
  }
}
