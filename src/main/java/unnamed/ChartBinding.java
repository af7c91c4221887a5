package unnamed;

/** Hands the installs card's chart to the presenter that fills it. */
public final class ChartBinding {
  public InstallsChart chart;
}
