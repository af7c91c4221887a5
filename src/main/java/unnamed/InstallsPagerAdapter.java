/*
 * Serves the installs screen's ViewPager a fixed set of prebuilt tab views and their titles. The
 * pager adds and removes these same views and never gets new ones.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.installsscreen.InstallsTabAndroidView;

/**
 * The tabs of the installs screen, one per tab type of {@link InstallsScreenIds#tabIds}. They are
 * inflated up front, so the screen's component can bind them before the pager shows them.
 */
public final class InstallsPagerAdapter extends PagerAdapter {
  /**
   * Indexed by tab type, so the length of this array sets the page count and the size of pages.
   * Every tab id must be below this length.
   */
  private static final int[] TITLES = {R.string.tab_title_installs, R.string.tab_title_uninstalls};

  private final Context context;
  private final InstallsTabAndroidView[] pages = new InstallsTabAndroidView[TITLES.length];

  public InstallsPagerAdapter(Context context) {
    this.context = context;
    // Each tab id is used as the page index, so ids 0 and 1 fill positions 0 and 1.
    for (int tabType : InstallsScreenIds.tabIds) {
      // Inflated with no parent because the pager attaches the view later, in instantiateItem.
      pages[tabType] =
          (InstallsTabAndroidView) LayoutInflater.from(context).inflate(R.layout.installs_tab, null);
      pages[tabType].tabType = tabType;
    }
  }

  public View getPageView(int position) {
    return pages[position];
  }

  @Override
  public int getCount() {
    return pages.length;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Adds the same kept view each time. destroyItem must remove it first, since a view that
    // already has a parent cannot be added again.
    container.addView(pages[position]);
    return pages[position];
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the page view itself, so identity is enough to match them.
    return view == object;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return context.getString(TITLES[position]);
  }
}
