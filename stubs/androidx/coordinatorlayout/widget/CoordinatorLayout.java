package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/**
 * Stands in for the androidx CoordinatorLayout: lays its children out as a FrameLayout does, then
 * lets the behavior that a child's class names in {@link DefaultBehavior} place that child.
 */
public class CoordinatorLayout extends FrameLayout {
  private final HashMap<View, Behavior<View>> behaviors = new HashMap<>();

  public CoordinatorLayout(Context context) {
    super(context);
  }

  public CoordinatorLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onViewAdded(View child) {
    super.onViewAdded(child);
    for (Class<?> type = child.getClass(); type != null; type = type.getSuperclass()) {
      DefaultBehavior annotation = type.getAnnotation(DefaultBehavior.class);
      if (annotation != null) {
        try {
          behaviors.put(child, annotation.value().getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
          throw new RuntimeException("Could not make the behavior " + annotation.value(), e);
        }
        return;
      }
    }
  }

  @Override
  public void onViewRemoved(View child) {
    super.onViewRemoved(child);
    behaviors.remove(child);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      Behavior<View> behavior = behaviors.get(child);
      if (behavior != null && child.getVisibility() != GONE) {
        behavior.onLayoutChild(this, child, getLayoutDirection());
      }
    }
  }

  /** Names the behavior that a view class gets as a child of a CoordinatorLayout. */
  @Retention(RetentionPolicy.RUNTIME)
  public @interface DefaultBehavior {
    Class<? extends Behavior> value();
  }

  /** Places a child of a CoordinatorLayout. */
  public abstract static class Behavior<V extends View> {

    public Behavior() {}

    public Behavior(Context context, AttributeSet attrs) {}

    /** Returns true once it has laid the child out; false keeps the frame's layout. */
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
      return false;
    }
  }
}
