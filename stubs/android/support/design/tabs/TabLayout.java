package android.support.design.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stands in for the design library's TabLayout: a row of tabs, one a page of a {@link ViewPager}
 * titled by its adapter. Tapping a tab shows its page; the shown page's tab is underlined.
 */
public class TabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {
  private final Paint indicator = new Paint();
  private ViewPager pager;

  public TabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setWillNotDraw(false);
  }

  /** Makes a tab for each page of the pager, and keeps the selected tab and page together. */
  public void setupWithViewPager(final ViewPager pager) {
    if (this.pager != pager) {
      pager.addOnPageChangeListener(this);
    }
    this.pager = pager;
    removeAllViews();
    PagerAdapter adapter = pager.getAdapter();
    int padding = (int) (12 * getResources().getDisplayMetrics().density);
    for (int i = 0; i < adapter.getCount(); i++) {
      final int position = i;
      TextView tab = new TextView(getContext());
      tab.setText(adapter.getPageTitle(i));
      tab.setAllCaps(true);
      tab.setGravity(Gravity.CENTER);
      tab.setPadding(padding, padding, padding, padding);
      tab.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          pager.setCurrentItem(position);
        }
      });
      addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }
    onPageSelected(pager.getCurrentItem());
  }

  @Override
  public void onPageSelected(int position) {
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setSelected(i == position);
      getChildAt(i).setAlpha(i == position ? 1f : 0.6f);
    }
    invalidate();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageScrollStateChanged(int state) {}

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    View tab = pager == null ? null : getChildAt(pager.getCurrentItem());
    if (tab != null) {
      indicator.setColor(((TextView) tab).getCurrentTextColor());
      int height = (int) (2 * getResources().getDisplayMetrics().density);
      canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicator);
    }
  }
}
