/*
 * Stand-in for the support library's DrawerLayout: the first child fills the layout, a child with
 * layout_gravity start is a drawer that slides in over it. The drawer opens by a drag from the
 * start edge or by openDrawer, closes by a tap on the dimmed content or by closeDrawer, and can be
 * locked closed. Listeners hear of each opening and closing.
 */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends ViewGroup {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int STATE_IDLE = 0;

    /** Hears the drawer open and close. */
    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    public abstract static class SimpleDrawerListener implements DrawerListener {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerOpened(View drawerView) {
        }

        @Override
        public void onDrawerClosed(View drawerView) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.layout_gravity});
            gravity = a.getInt(0, Gravity.NO_GRAVITY);
            a.recycle();
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private final List<DrawerListener> listeners = new ArrayList<>();
    private final int edgeSize;
    private final int touchSlop;
    private int lockMode = LOCK_MODE_UNLOCKED;
    private boolean open;
    private float dragStartX = -1;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        edgeSize = (int) (20 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setDrawerLockMode(int lockMode) {
        this.lockMode = lockMode;
        if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
            closeDrawer(Gravity.START);
        }
    }

    /**
     * Gravity is ignored, so one lock mode holds for the whole layout.
     */
    public int getDrawerLockMode(int gravity) {
        return lockMode;
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public void removeDrawerListener(DrawerListener listener) {
        listeners.remove(listener);
    }

    public boolean isDrawerOpen(int gravity) {
        return open;
    }

    /**
     * Gravity is ignored, and the drawer shows at once with no slide, unlike the library's
     * DrawerLayout, which animates it open.
     */
    public void openDrawer(int gravity) {
        setOpen(true);
    }

    public void closeDrawer(int gravity) {
        setOpen(false);
    }

    /**
     * The animate flag is ignored, so the drawer always closes at once.
     */
    public void closeDrawer(View drawerView, boolean animate) {
        setOpen(false);
    }

    private void setOpen(boolean open) {
        View drawer = findDrawer();
        if (this.open == open || drawer == null) {
            return;
        }
        this.open = open;
        drawer.setVisibility(open ? VISIBLE : INVISIBLE);
        requestLayout();
        invalidate();
        // Listeners hear only the end offsets 0 or 1 and STATE_IDLE, unlike the library, which
        // reports each offset of the slide and its dragging and settling states.
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerSlide(drawer, open ? 1f : 0f);
            if (open) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
            listener.onDrawerStateChanged(STATE_IDLE);
        }
    }

    private View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Only a child at the left counts as a drawer here; the library also takes a right or end
     * drawer.
     */
    private static boolean isDrawer(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return (Gravity.getAbsoluteGravity(gravity, child.getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View drawer = findDrawer();
        if (drawer == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return dragStartX >= 0;
        }
        dragStartX = -1;
        if (open) {
            return event.getX() > drawer.getRight();
        }
        if (lockMode == LOCK_MODE_UNLOCKED && event.getX() < edgeSize) {
            dragStartX = event.getX();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        View drawer = findDrawer();
        boolean outside = open && drawer != null && event.getX() > drawer.getRight();
        if (outside && action == MotionEvent.ACTION_UP) {
            closeDrawer(Gravity.START);
        } else if (dragStartX >= 0 && action == MotionEvent.ACTION_MOVE
                && event.getX() - dragStartX > touchSlop) {
            // A drag past the touch slop opens the whole drawer at once, where the library's
            // drawer follows the finger.
            dragStartX = -1;
            openDrawer(Gravity.START);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragStartX = -1;
        }
        return outside || dragStartX >= 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // The drawer leaves a 56dp margin here; the library keeps 64dp.
        int maxDrawerWidth = width - (int) (56 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            if (isDrawer(child)) {
                int wanted = child.getLayoutParams().width;
                childWidth = MeasureSpec.makeMeasureSpec(
                        wanted > 0 ? Math.min(wanted, maxDrawerWidth) : maxDrawerWidth, MeasureSpec.EXACTLY);
            }
            child.measure(childWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = isDrawer(child) ? (open ? 0 : -child.getMeasuredWidth()) : 0;
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    public void onViewAdded(View child) {
        if (isDrawer(child)) {
            child.setVisibility(open ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (open && !isDrawer(child)) {
            canvas.drawColor(0x99000000);
        }
        return result;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
