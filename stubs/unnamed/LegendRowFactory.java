package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library's legend row factory: the views of one legend entry. */
public class LegendRowFactory {
  public LegendRowFactory(Context context) {}

  /** A colour swatch and the entry's label, aligned to the start in the left column. */
  public List<View> createRowViews(Context context, LegendEntry<?, ?> entry, boolean left) {
    List<View> views = new ArrayList<>();
    views.add(createSwatch(context, entry));
    views.add(createLabel(context, entry, left ? Gravity.START : Gravity.END));
    return views;
  }

  protected View createLabel(Context context, LegendEntry<?, ?> entry, int gravity) {
    TextView label = new TextView(context);
    label.setGravity(gravity);
    label.setText(entry.label);
    return label;
  }

  protected View createSwatch(Context context, LegendEntry<?, ?> entry) {
    View swatch = new View(context);
    int size = (int) Dips.toPixels(context, 12);
    swatch.setMinimumWidth(size);
    swatch.setMinimumHeight(size);
    swatch.setBackgroundColor(entry.color);
    return swatch;
  }
}
