package unnamed;

/** Hands the crashes card's chart to the presenter that fills it. */
public final class ChartHolder {
  public CrashesChart chart;
}
