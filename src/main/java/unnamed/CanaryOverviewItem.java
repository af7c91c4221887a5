package unnamed;

/**
 * A row of a releases tab: the overview of a track in staged rollout, and the card that shows it
 * while one does.
 */
public final class CanaryOverviewItem {
  /** The card that shows the row. */
  public interface CanaryOverviewView {
    void setCanaryOverview(CanaryOverviewData data);
  }

  public CanaryOverviewData data;
  public CanaryOverviewView view;
}
