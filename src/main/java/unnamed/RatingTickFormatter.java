package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Labels the star-rating bands of the ratings count chart: 5 becomes "5 ★". */
public final class RatingTickFormatter implements TickLabelFormatter<Double> {
  @Override
  public List<String> formatAll(List<Double> values) {
    List<String> labels = new ArrayList<>();
    for (Double value : values) {
      labels.add(Math.round(value) + " \u2605");
    }
    return labels;
  }
}
