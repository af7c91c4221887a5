package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the chart library's chart base: a view that holds the series it draws, tells its
 * listeners of new data, and takes components such as legends.
 */
public abstract class BaseChart<T, D> extends FrameLayout {
  public final List<ChartSeries<T, D>> seriesList = new ArrayList<>();
  public LabelFormatter<T, D> labelFormatter;
  private final List<ChartListener<T, D>> listeners = new ArrayList<>();

  protected BaseChart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setWillNotDraw(false);
  }

  public void addChartListener(ChartListener<T, D> listener) {
    listeners.add(listener);
  }

  public void removeChartListener(ChartListener<T, D> listener) {
    listeners.remove(listener);
  }

  public void addComponent(ChartComponent<T, D> component) {
    component.attachToChart(this);
  }

  public void draw(SeriesData data) {
    draw(Collections.singletonList(data));
  }

  /** Shows the series, each in its own colour or else the chart's colour for its position. */
  public void draw(List<SeriesData> data) {
    seriesList.clear();
    for (int i = 0; i < data.size(); i++) {
      SeriesData series = data.get(i);
      seriesList.add(new ChartSeries<T, D>(series,
          series.getColor() != 0 ? series.getColor() : defaultColor(i)));
    }
    for (ChartListener<T, D> listener : new ArrayList<>(listeners)) {
      listener.onDataDrawn(this, seriesList);
    }
    invalidate();
  }

  protected int defaultColor(int index) {
    return GradientColors.DEFAULT[index % GradientColors.DEFAULT.length];
  }

  /** The legend entries: one per series with its total, share of all series and colour. */
  public List<LegendEntry<T, D>> legendEntries() {
    List<String> labels = new ArrayList<>();
    List<Double> values = new ArrayList<>();
    List<Integer> colors = new ArrayList<>();
    for (ChartSeries<T, D> series : seriesList) {
      labels.add(series.getData().name);
      values.add(series.getData().total());
      colors.add(series.color);
    }
    return LegendEntry.of(labels, values, colors);
  }

  protected final void notifySelection(SeriesEntry<T, D> entry, ChartListener<T, D> extra) {
    for (ChartListener<T, D> listener : new ArrayList<>(listeners)) {
      listener.onSelection(this, entry);
    }
    if (extra != null) {
      extra.onSelection(this, entry);
    }
  }
}
