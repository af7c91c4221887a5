package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.apps.playconsole.R;

/**
 * The pages of the ratings screen: the average tab, then the count tab. Both are inflated up
 * front, so the screen's component can bind them before the pager shows them.
 */
public final class RatingsPagerAdapter extends PagerAdapter {
  private static final int[] LAYOUTS = {R.layout.ratings_average_tab, R.layout.ratings_count_tab};
  private static final int[] TITLES = {R.string.ratings_average_tab_title,
      R.string.ratings_count_tab_title};

  private final Context context;
  private final View[] pages = new View[LAYOUTS.length];

  public RatingsPagerAdapter(Context context) {
    this.context = context;
    for (int i = 0; i < LAYOUTS.length; i++) {
      pages[i] = LayoutInflater.from(context).inflate(LAYOUTS[i], null);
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
    container.addView(pages[position]);
    return pages[position];
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return context.getString(TITLES[position]);
  }
}
