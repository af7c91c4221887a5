package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for the chart library's legend items view: the rows of legend entries. */
public class LegendItemsView<T, D> extends LinearLayout {
  public LegendItemsView(Context context) {
    super(context);
    setOrientation(VERTICAL);
  }
}
