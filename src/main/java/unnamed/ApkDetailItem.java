package unnamed;

/** A row of a releases tab: an APK's detail card, and the card that shows it while one does. */
public final class ApkDetailItem {
  /** The card that shows the row. */
  public interface ApkDetailView {
    void setDetails(ApkDetailData data);
  }

  public ApkDetailData data;
  public ApkDetailView view;
}
