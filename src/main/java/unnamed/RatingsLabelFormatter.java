package unnamed;

import android.content.res.Resources;

import java.text.NumberFormat;
import java.util.List;

/** Labels the selected bar of the ratings count chart with its count, e.g. "1,204". */
public final class RatingsLabelFormatter implements LabelFormatter<BarDatum, String> {
  private final NumberFormat format;

  public RatingsLabelFormatter(Resources resources) {
    format = NumberFormat.getIntegerInstance(resources.getConfiguration().getLocales().get(0));
  }

  @Override
  public String format(List<SeriesEntry<BarDatum, String>> entries) {
    return entries.isEmpty() ? "" : format.format(entries.get(0).datum.value);
  }
}
