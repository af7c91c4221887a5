package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Stands in for the support library's ItemTouchHelper.SimpleCallback (a bundled copy): tells
 * {@link TouchHelper} which rows may be swiped away, and hears when one was.
 */
public abstract class TouchCallback {
  public static final int LEFT = 4;
  public static final int RIGHT = 8;
  private final int swipeDirs;

  /** Rows are never dragged here, so the drag directions are not kept. */
  public TouchCallback(int dragDirs, int swipeDirs) {
    this.swipeDirs = swipeDirs;
  }

  /** The directions (LEFT, RIGHT) in which the row may be swiped away. */
  public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    return swipeDirs;
  }

  /** Whether a long press would drag a row; {@link TouchHelper} only swipes, so it asks not. */
  public boolean isLongPressDragEnabled() {
    return true;
  }

  /** Called once the row has been swiped out of the list in the given direction. */
  public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
}
