package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.apps.playconsole.R;

/**
 * The pages of the crashes screen, one per entry of {@link CrashesTabs#tabIds}. They are inflated
 * up front, so the screen's component can bind them before the pager shows them.
 */
public final class CrashesPagerAdapter extends PagerAdapter {
  private final Context context;
  private final View[] pages = new View[CrashesTabs.tabIds.length];

  public CrashesPagerAdapter(Context context) {
    this.context = context;
    for (int i = 0; i < pages.length; i++) {
      pages[i] = LayoutInflater.from(context).inflate(R.layout.crashes_tab, null);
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
    return context.getString(R.string.crashes_tab_title);
  }
}
