package unnamed;

/** Hands a listing experiments chart (card or screen tab) to the presenter that fills it. */
public final class ChartDataSource {
  public ListingExperimentsChart chart;
}
