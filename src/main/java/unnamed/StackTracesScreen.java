package unnamed;

/** The stack traces screen as its presenter sees it. */
public interface StackTracesScreen {
  void showStackTraces();

  void showLoading();

  void showEmptyState();

  void onDataChanged();

  void setToolbarTitle(String apkVersionCode);

  void setSummary(Summary summary);
}
