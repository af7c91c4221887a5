package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stands in for the support library's SwipeRefreshLayout (a bundled copy): its child fills it, and
 * pulling the child down from its top far enough asks the listener to refresh. A ring shows while
 * pulling and while refreshing.
 */
public class LoadingIndicator extends ViewGroup {
  private final RefreshDrawable progress = new RefreshDrawable();
  private final int touchSlop;
  private final float density;
  private OnRefreshListener listener;
  private boolean refreshing;
  private float downY;
  private float pull;

  public LoadingIndicator(Context context) {
    this(context, null);
  }

  public LoadingIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    density = getResources().getDisplayMetrics().density;
    setWillNotDraw(false);
  }

  public void setOnRefreshListener(OnRefreshListener listener) {
    this.listener = listener;
  }

  /** Shows or hides the ring; the listener is not called. */
  public void setRefreshing(boolean refreshing) {
    this.refreshing = refreshing;
    pull = 0;
    invalidate();
  }

  public boolean isRefreshing() {
    return refreshing;
  }

  public void setColorSchemeColors(int... colors) {
    progress.setColors(colors);
    invalidate();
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
      child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
          getPaddingTop() + child.getMeasuredHeight());
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (refreshing || pull > 0) {
      int size = (int) (40 * density);
      int top = refreshing ? (int) (16 * density) : (int) Math.min(pull, triggerDistance()) - size;
      int left = (getWidth() - size) / 2;
      progress.setBounds(left, top, left + size, top + size);
      // While refreshing, pull is 0, so this stub draws the ring standing still, whereas
      // SwipeRefreshLayout keeps its spinner turning for as long as it is refreshing.
      progress.setRotation(pull);
      progress.draw(canvas);
    }
  }

  private float triggerDistance() {
    return 64 * density;
  }

  /** Whether a pull now would start a refresh: enabled, idle, and the child at its top. */
  private boolean canPull() {
    return isEnabled() && !refreshing
        && (getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1));
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent e) {
    if (!canPull()) {
      return false;
    }
    if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downY = e.getY();
    }
    return e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getY() - downY > touchSlop;
  }

  @Override
  public boolean onTouchEvent(MotionEvent e) {
    if (!canPull()) {
      return false;
    }
    switch (e.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = e.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        pull = Math.max(0, (e.getY() - downY) / 2);
        invalidate();
        break;
      case MotionEvent.ACTION_UP:
        boolean far = pull > triggerDistance();
        pull = 0;
        invalidate();
        if (far) {
          // This stub calls the listener as soon as the pull is released, whereas
          // SwipeRefreshLayout calls it only after the spinner has animated into place.
          setRefreshing(true);
          if (listener != null) {
            listener.onRefresh();
          }
        }
        break;
      default:
        pull = 0;
        invalidate();
    }
    return true;
  }

  /** Asked to refresh when the user pulls the content down. */
  public interface OnRefreshListener {
    void onRefresh();
  }
}
