package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * Stands in for the support library's LinearLayoutManager (a bundled copy): tells which rows of a
 * vertical list are on screen, and scrolls to a row.
 */
public class ListLayoutManager extends RecyclerView.LayoutManager {

  public ListLayoutManager(Context context) {}

  /** The adapter position of the first row on screen, or -1 with none. */
  public int findFirstVisibleItemPosition() {
    return getChildCount() == 0 ? -1 : recyclerView.getFirstVisiblePosition();
  }

  /** The adapter position of the last row on screen, or -1 with none. */
  public int findLastVisibleItemPosition() {
    return getChildCount() == 0 ? -1 : recyclerView.getLastVisiblePosition();
  }

  /** Scrolls so that the row at the position starts the given pixels below the list's top. */
  public void scrollToPositionWithOffset(int position, int offset) {
    recyclerView.setSelectionFromTop(position, offset);
  }
}
