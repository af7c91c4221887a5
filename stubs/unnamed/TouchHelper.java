package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Stands in for the support library's ItemTouchHelper (a bundled copy), for swiping only: a row
 * dragged sideways in a direction its callback allows follows the finger, and once let go past
 * half its width it slides out and the callback hears of the swipe; otherwise it slides back.
 */
public class TouchHelper implements RecyclerView.OnItemTouchListener {
  private final TouchCallback callback;
  private int touchSlop;
  private View row;
  private RecyclerView.ViewHolder holder;
  private float downX;
  private float downY;

  public TouchHelper(TouchCallback callback) {
    this.callback = callback;
  }

  public void attachToRecyclerView(RecyclerView recyclerView) {
    touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
    recyclerView.addOnItemTouchListener(this);
  }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downX = e.getX();
      downY = e.getY();
      row = recyclerView.findChildViewUnder(downX, downY);
      holder = row == null ? null : recyclerView.getChildViewHolder(row);
      return false;
    }
    if (e.getActionMasked() != MotionEvent.ACTION_MOVE || holder == null) {
      return false;
    }
    float dx = e.getX() - downX;
    if (Math.abs(dx) <= touchSlop || Math.abs(dx) < Math.abs(e.getY() - downY)) {
      return false;
    }
    int direction = dx < 0 ? TouchCallback.LEFT : TouchCallback.RIGHT;
    if ((callback.getSwipeDirs(recyclerView, holder) & direction) == 0) {
      holder = null;
      return false;
    }
    recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
    return true;
  }

  @Override
  public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    final float dx = e.getX() - downX;
    switch (e.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
        row.setTranslationX(dx);
        break;
      case MotionEvent.ACTION_UP:
        if (Math.abs(dx) > row.getWidth() / 2f) {
          final RecyclerView.ViewHolder swiped = holder;
          row.animate().translationX(Math.signum(dx) * row.getWidth()).withEndAction(new Runnable() {
            @Override
            public void run() {
              callback.onSwiped(swiped, dx < 0 ? TouchCallback.LEFT : TouchCallback.RIGHT);
            }
          });
          break;
        }
        // Not far enough: falls through and slides back.
      default:
        row.animate().translationX(0);
    }
  }
}
