package unnamed;

/** A row of a releases tab: a track's overview card, and the card that shows it while one does. */
public final class ApkOverviewItem {
  /** The card that shows the row. */
  public interface ApkOverviewView {
    void setOverview(ApkOverviewData data);
  }

  public ApkOverviewData data;
  public ApkOverviewView view;
}
