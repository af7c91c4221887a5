package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.libraries.aplos.chart.common.legend.ImprovedLegend;

import java.util.List;

/**
 * Stand-in for the chart library's legend renderer: lays legend entries out in rows of
 * columnCount, at least rowCount rows, at most maxItems entries (all when negative).
 */
public class LegendRenderer<T, D> {
  private int columnCount = 1;
  private int rowCount;
  private int maxItems = -1;

  public LegendRenderer(Context context) {}

  public LegendRenderer<T, D> setColumnCount(int columnCount) {
    this.columnCount = Math.max(1, columnCount);
    return this;
  }

  public LegendRenderer<T, D> setRowCount(int rowCount) {
    this.rowCount = rowCount;
    return this;
  }

  public LegendRenderer<T, D> setMaxItems(int maxItems) {
    this.maxItems = maxItems;
    return this;
  }

  /** Rebuilds the legend's views from the entries. */
  public void render(ImprovedLegend<T, D> legend, List<LegendEntry<T, D>> entries) {
    Context context = legend.getContext();
    LegendRowFactory factory = legend.legendHolder != null
        ? legend.legendHolder.rowFactory : new LegendRowFactory(context);
    int count = maxItems < 0 ? entries.size() : Math.min(maxItems, entries.size());
    legend.removeAllViews();
    legend.legendView.removeAllViews();
    legend.legendItemsView.removeAllViews();
    legend.addView(legend.legendView);
    legend.legendView.addView(legend.legendItemsView);
    int rows = Math.max(rowCount, (count + columnCount - 1) / columnCount);
    for (int r = 0; r < rows; r++) {
      LinearLayout row = new LinearLayout(context);
      for (int c = 0; c < columnCount && r * columnCount + c < count; c++) {
        List<View> views = factory.createRowViews(context, entries.get(r * columnCount + c), c == 0);
        for (int i = 0; i < views.size(); i++) {
          row.addView(views.get(i), i == 0
              ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT)
              : new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
      }
      legend.legendItemsView.addView(row);
    }
  }
}
