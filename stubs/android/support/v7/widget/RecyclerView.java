package android.support.v7.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Stands in for the support library's RecyclerView: a vertical list of its adapter's rows. The
 * framework's ListView lays the rows out, scrolls them and recycles their views; each row is the
 * holder's item view in a frame that keeps the item's layout margins.
 */
public class RecyclerView extends ListView {
  private final ArrayList<OnItemTouchListener> itemTouchListeners = new ArrayList<>();
  private OnItemTouchListener touching;
  private LayoutManager layoutManager;

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setDivider(null);
    setSelector(new ColorDrawable(0));
  }

  /** A hint that rows keep their size; the list measures its rows the same way either way. */
  public void setHasFixedSize(boolean hasFixedSize) {}

  public void setLayoutManager(LayoutManager layout) {
    layoutManager = layout;
    layout.recyclerView = this;
  }

  public LayoutManager getLayoutManager() {
    return layoutManager;
  }

  public void setAdapter(Adapter<?> adapter) {
    super.setAdapter(new Rows(adapter));
  }

  public void scrollToPosition(int position) {
    setSelection(position);
  }

  /** Returns the row under the point, in this view's coordinates, or null. */
  public View findChildViewUnder(float x, float y) {
    for (int i = getChildCount() - 1; i >= 0; i--) {
      View child = getChildAt(i);
      if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
        return child;
      }
    }
    return null;
  }

  public ViewHolder getChildViewHolder(View child) {
    return ((Row) child).holder;
  }

  public void addOnItemTouchListener(OnItemTouchListener listener) {
    itemTouchListeners.add(listener);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent e) {
    return offerItemTouch(e) || super.onInterceptTouchEvent(e);
  }

  @Override
  public boolean onTouchEvent(MotionEvent e) {
    boolean wasTouching = touching != null;
    if (!offerItemTouch(e)) {
      return super.onTouchEvent(e);
    }
    if (!wasTouching) {
      // A listener took the gesture over from the list's own scrolling.
      MotionEvent cancel = MotionEvent.obtain(e);
      cancel.setAction(MotionEvent.ACTION_CANCEL);
      super.onTouchEvent(cancel);
      cancel.recycle();
    }
    return true;
  }

  /** Hands the event to the item touch listener that took the gesture, or offers it to each. */
  private boolean offerItemTouch(MotionEvent e) {
    if (touching != null) {
      touching.onTouchEvent(this, e);
    } else {
      for (OnItemTouchListener listener : itemTouchListeners) {
        if (listener.onInterceptTouchEvent(this, e)) {
          touching = listener;
          break;
        }
      }
    }
    boolean taken = touching != null;
    int action = e.getActionMasked();
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      touching = null;
    }
    return taken;
  }

  /** Item views inflated against this list keep their margins, as the rows apply them. */
  @Override
  public AbsListView.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new ItemParams(getContext(), attrs);
  }

  private static final class ItemParams extends AbsListView.LayoutParams {
    final MarginLayoutParams margins;

    ItemParams(Context context, AttributeSet attrs) {
      super(context, attrs);
      margins = new MarginLayoutParams(context, attrs);
    }
  }

  /** One row of the list: the frame around a holder's item view. */
  private static final class Row extends FrameLayout {
    final ViewHolder holder;

    Row(ViewHolder holder) {
      super(holder.itemView.getContext());
      this.holder = holder;
      ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
      if (params instanceof ItemParams) {
        addView(holder.itemView, new FrameLayout.LayoutParams(((ItemParams) params).margins));
      } else {
        addView(holder.itemView);
      }
      setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
  }

  /** Shows a RecyclerView adapter through the list's adapter interface. */
  private final class Rows extends BaseAdapter {
    private static final int MAX_VIEW_TYPES = 32;
    private final Adapter<ViewHolder> adapter;
    private final ArrayList<Integer> viewTypes = new ArrayList<>();

    @SuppressWarnings("unchecked")
    Rows(Adapter<?> adapter) {
      this.adapter = (Adapter<ViewHolder>) adapter;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
      adapter.observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
      adapter.observable.unregisterObserver(observer);
    }

    @Override
    public int getCount() {
      return adapter.getItemCount();
    }

    @Override
    public Object getItem(int position) {
      return null;
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public int getViewTypeCount() {
      return MAX_VIEW_TYPES;
    }

    /** Numbers the adapter's view types densely in the order they are met. */
    @Override
    public int getItemViewType(int position) {
      Integer type = adapter.getItemViewType(position);
      int index = viewTypes.indexOf(type);
      if (index < 0) {
        viewTypes.add(type);
        index = viewTypes.size() - 1;
      }
      return index < MAX_VIEW_TYPES ? index : ITEM_VIEW_TYPE_IGNORE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      Row row = (Row) convertView;
      if (row == null) {
        int type = adapter.getItemViewType(position);
        ViewHolder holder = adapter.onCreateViewHolder(RecyclerView.this, type);
        holder.itemViewType = type;
        row = new Row(holder);
      }
      // A recycled row may still be swiped aside.
      row.setTranslationX(0);
      row.setAlpha(1);
      adapter.onBindViewHolder(row.holder, position);
      return row;
    }
  }

  /** Makes the views of a list's rows and binds them to its data. */
  public abstract static class Adapter<VH extends ViewHolder> {
    final DataSetObservable observable = new DataSetObservable();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public int getItemViewType(int position) {
      return 0;
    }

    /** Shows the data again in every list that shows this adapter. */
    public final void notifyDataSetChanged() {
      observable.notifyChanged();
    }
  }

  /** Holds a row's item view. */
  public abstract static class ViewHolder {
    public final View itemView;
    int itemViewType;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }

    public final int getItemViewType() {
      return itemViewType;
    }
  }

  /** Tells where the rows are; a linear layout manager builds on it. */
  public abstract static class LayoutManager {
    protected RecyclerView recyclerView;

    public int getChildCount() {
      return recyclerView == null ? 0 : recyclerView.getChildCount();
    }

    public View getChildAt(int index) {
      return recyclerView == null ? null : recyclerView.getChildAt(index);
    }
  }

  /** Sees the list's touch events before its rows and may take a gesture over. */
  public interface OnItemTouchListener {
    boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);

    void onTouchEvent(RecyclerView recyclerView, MotionEvent e);
  }
}
