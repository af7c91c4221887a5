package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.releasesscreen.ReleasesTabAndroidView;

/** The releases screen's pages: one tab for each release track. */
public final class ReleasesPagerAdapter extends PagerAdapter {
  /** The positions of the tabs. */
  public static final int[] tabIndices = {0, 1, 2};
  /** The track each tab lists, as the server names it. */
  public static final String[] TRACKS = {"production", "beta", "alpha"};

  private final Context context;
  private final View[] tabs = new View[tabIndices.length];

  public ReleasesPagerAdapter(Context context) {
    this.context = context;
  }

  /** The tab at the position, made on first use. */
  public View getTabView(int position) {
    if (tabs[position] == null) {
      ReleasesTabAndroidView tab = (ReleasesTabAndroidView) LayoutInflater.from(context)
          .inflate(R.layout.releases_tab, null, false);
      tab.position = position;
      tabs[position] = tab;
    }
    return tabs[position];
  }

  @Override
  public int getCount() {
    return tabIndices.length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return context.getResources().getStringArray(R.array.release_track_titles)[position];
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View tab = getTabView(position);
    container.addView(tab);
    return tab;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
