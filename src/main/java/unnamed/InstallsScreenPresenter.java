package unnamed;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.installsscreen.InstallsScreenAndroidView;

/**
 * Shows the app on the installs screen, opens the tab asked for, and reloads every tab from its
 * toolbar's refresh item.
 */
public final class InstallsScreenPresenter {
  private final InstallsScreenAndroidView view;
  private final AppDetails details;
  private final int firstTab;

  public InstallsScreenPresenter(InstallsScreenAndroidView view, AppDetails details, int firstTab) {
    this.view = view;
    this.details = details;
    this.firstTab = firstTab;
  }

  public void start() {
    view.bind(details);
    view.viewPager.setCurrentItem(firstTab);
    view.toolbar.setOnMenuItemClickListener(item -> {
      if (item.getItemId() != R.id.installs_refresh) {
        return false;
      }
      refresh();
      return true;
    });
  }

  /** Syncs and shows the figures of every tab again. */
  public void refresh() {
    for (int tabType : InstallsScreenIds.tabIds) {
      view.getTab(tabType).refresh();
    }
  }
}
