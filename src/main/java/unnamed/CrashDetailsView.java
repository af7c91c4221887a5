package unnamed;

/** The crash details screen as its presenter sees it. */
public interface CrashDetailsView {
  void setCount(long countValue);

  void setDate(long date);

  int getSelectedTableType();

  void showLoading();

  void showContent(boolean showAction);

  void showError();

  void setActionLoading(boolean loading);

  void setTitle(String packageName);

  void setDetails(CrashDetails details);

  void enableTableTypeAccessibility();
}
