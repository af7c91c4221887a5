/*
 * Builds one label from all series entries at the selected point, skipping entries without a datum
 * and joining the rest with two spaces.
 */
package unnamed;

import android.content.res.Resources;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Labels the selected point of a versions chart with its date and value, e.g. "Mar 5, 2024: 1,204". */
public final class VersionsLabelFormatter implements LabelFormatter<DataPoint, Long> {
  private final Locale locale;

  public VersionsLabelFormatter(Resources resources) {
    // The first locale of the configuration drives both the date and the number format.
    locale = resources.getConfiguration().getLocales().get(0);
  }

  @Override
  public String format(List<SeriesEntry<DataPoint, Long>> entries) {
    StringBuilder label = new StringBuilder();
    for (SeriesEntry<DataPoint, Long> entry : entries) {
      if (entry.datum != null) {
        // The separator is left out before the first appended entry, so one entry gives no leading
        // spaces.
        label.append(label.length() == 0 ? "" : "  ")
            .append(DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(new Date(entry.domain)))
            .append(": ")
            .append(NumberFormat.getInstance(locale).format(entry.datum.getValue()));
      }
    }
    return label.toString();
  }
}
