package unnamed;

import com.google.android.apps.playconsole.releasesscreen.ReleasesTabAndroidView;

/** What the releases screen's component binds: the screen with its title and track tabs. */
public final class ReleasesScreenContract {
  private ReleasesScreenContract() {}

  /** The releases screen. */
  public interface ReleasesScreenListener {
    void setTitle(ReleasesTitleData title);

    /** The tab of the track at the position, one of ReleasesPagerAdapter.tabIndices. */
    ReleasesTabAndroidView getTab(int position);
  }
}
