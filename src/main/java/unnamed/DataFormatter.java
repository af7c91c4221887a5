package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Writes the amounts of a revenue list, kept in cents, as money in the app's currency. */
public final class DataFormatter {
  public Map<String, String> format(Map<String, Long> cents, String currencyCode) {
    Map<String, String> amounts = new LinkedHashMap<>();
    for (Map.Entry<String, Long> row : cents.entrySet()) {
      amounts.put(row.getKey(), FormatUtils.formatCurrency(row.getValue() / 100.0, currencyCode));
    }
    return amounts;
  }
}
