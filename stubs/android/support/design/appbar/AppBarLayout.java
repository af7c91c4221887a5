package android.support.design.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Stands in for the design library's AppBarLayout: a vertical bar of views at the top of a screen.
 * It stays expanded, so each layout tells its listeners the offset 0.
 */
public class AppBarLayout extends LinearLayout {
  private final ArrayList<OnOffsetChangedListener> listeners = new ArrayList<>();

  public AppBarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    listeners.add(listener);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
      listener.onOffsetChanged(this, 0);
    }
  }

  /** Hears how far the bar is moved up from fully expanded, 0 or less. */
  public interface OnOffsetChangedListener {
    void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
  }
}
