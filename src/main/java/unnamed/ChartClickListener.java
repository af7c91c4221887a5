package unnamed;

import com.google.android.apps.playconsole.revenuescreen.RevenueScreenAndroidView;

/** A tap on the revenue chart: shows the revenue of the day tapped, in the app's currency. */
public final class ChartClickListener implements ChartListener<DataPoint, Long> {
  private final RevenueScreenAndroidView view;
  private final String currencyCode;

  public ChartClickListener(RevenueScreenAndroidView view, String currencyCode) {
    this.view = view;
    this.currencyCode = currencyCode;
  }

  @Override
  public void onSelection(BaseChart<DataPoint, Long> chart, SeriesEntry<DataPoint, Long> entry) {
    view.showTotalRevenue(entry.datum.value, currencyCode);
  }
}
