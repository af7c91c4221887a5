package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/** Stands in for the androidx PagerAdapter: makes the pages that a {@link ViewPager} shows. */
public abstract class PagerAdapter {
  ViewPager pager;

  public abstract int getCount();

  /** Adds the page at the position to the container and returns the object that stands for it. */
  public abstract Object instantiateItem(ViewGroup container, int position);

  public abstract void destroyItem(ViewGroup container, int position, Object object);

  public abstract boolean isViewFromObject(View view, Object object);

  public CharSequence getPageTitle(int position) {
    return null;
  }

  /** Makes the pager show the pages that the count now gives; pages already made stay. */
  public void notifyDataSetChanged() {
    if (pager != null) {
      pager.populate();
    }
  }
}
