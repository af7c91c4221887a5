package unnamed;

/** The orders screen, as its presenter sees it. */
public interface OrderManagementScreenView {
  void setLoading(boolean isLoading);

  void showResults();

  void showPlaceholder();

  boolean isVisibleToUser();

  void setTitle(AppDetails appDetails);

  void restoreScrollPosition();
}
