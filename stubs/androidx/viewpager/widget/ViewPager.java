/*
 * Lays every page of the adapter side by side, one page width plus margin apart, and scrolls to
 * the current one; unlike the androidx ViewPager, it makes all pages at once and keeps them, and
 * it neither animates nor flings.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stands in for the androidx ViewPager: shows one page of its adapter at a time, side by side with
 * the others, and a horizontal drag moves to the next or previous page.
 */
public class ViewPager extends ViewGroup {
  private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
  private final int touchSlop;
  private PagerAdapter adapter;
  private Object[] items = {};
  private int currentItem;
  private int pageMargin;
  private float downX;
  private float downY;
  private float lastX;
  private boolean dragging;

  public ViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void setAdapter(PagerAdapter adapter) {
    if (this.adapter != null) {
      for (int i = 0; i < items.length; i++) {
        this.adapter.destroyItem(this, i, items[i]);
      }
      this.adapter.pager = null;
    }
    this.adapter = adapter;
    items = new Object[0];
    currentItem = 0;
    // A null adapter throws here, unlike androidx, which takes null to clear the pager.
    adapter.pager = this;
    populate();
  }

  public PagerAdapter getAdapter() {
    return adapter;
  }

  /** Makes the pages the adapter's count now gives, and drops those past it. */
  void populate() {
    int count = adapter.getCount();
    for (int i = count; i < items.length; i++) {
      adapter.destroyItem(this, i, items[i]);
    }
    int made = items.length;
    items = Arrays.copyOf(items, count);
    for (int i = made; i < count; i++) {
      items[i] = adapter.instantiateItem(this, i);
    }
    if (currentItem >= count) {
      setCurrentItem(Math.max(count - 1, 0));
    }
    requestLayout();
  }

  public int getCurrentItem() {
    return currentItem;
  }

  public void setCurrentItem(int item) {
    item = Math.max(0, Math.min(item, items.length - 1));
    boolean changed = item != currentItem;
    currentItem = item;
    // Jumps to the page with no smooth scroll, where androidx animates the change once laid out.
    scrollTo(item * pageWidth(), 0);
    if (changed) {
      for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
        listener.onPageSelected(item);
      }
    }
  }

  /** Sets the gap in pixels between pages. */
  public void setPageMargin(int marginPixels) {
    pageMargin = marginPixels;
    requestLayout();
  }

  public void addOnPageChangeListener(OnPageChangeListener listener) {
    listeners.add(listener);
  }

  private int pageWidth() {
    return getWidth() + pageMargin;
  }

  private int positionOf(View child) {
    for (int i = 0; i < items.length; i++) {
      if (adapter.isViewFromObject(child, items[i])) {
        return i;
      }
    }
    return -1;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      int left = positionOf(child) * pageWidth() + getPaddingLeft();
      child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
          getPaddingTop() + child.getMeasuredHeight());
    }
    if (!dragging) {
      scrollTo(currentItem * pageWidth(), 0);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent e) {
    if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downX = lastX = e.getX();
      downY = e.getY();
      dragging = false;
    } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
      startDragIfMoved(e);
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent e) {
    switch (e.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = lastX = e.getX();
        downY = e.getY();
        return true;
      case MotionEvent.ACTION_MOVE:
        if (startDragIfMoved(e)) {
          int max = Math.max(items.length - 1, 0) * pageWidth();
          scrollTo((int) Math.max(0, Math.min(max, getScrollX() + lastX - e.getX())), 0);
          lastX = e.getX();
          int position = getScrollX() / pageWidth();
          int offset = getScrollX() - position * pageWidth();
          for (OnPageChangeListener listener : listeners) {
            listener.onPageScrolled(position, offset / (float) pageWidth(), offset);
          }
        }
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (dragging) {
          dragging = false;
          // Settles on the nearest page with no fling speed and no settling state, unlike
          // androidx.
          setCurrentItem(Math.round(getScrollX() / (float) pageWidth()));
          for (OnPageChangeListener listener : listeners) {
            listener.onPageScrollStateChanged(0);
          }
        }
        return true;
      default:
        return true;
    }
  }

  /** Starts a drag once the finger has moved sideways past the touch slop; true while dragging. */
  private boolean startDragIfMoved(MotionEvent e) {
    float dx = Math.abs(e.getX() - downX);
    if (!dragging && dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
      dragging = true;
      lastX = e.getX();
      getParent().requestDisallowInterceptTouchEvent(true);
      for (OnPageChangeListener listener : listeners) {
        listener.onPageScrollStateChanged(1);
      }
    }
    return dragging;
  }

  /** Hears of page selection and scrolling. */
  public interface OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
  }
}
