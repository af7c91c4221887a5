package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Stands in for the account switcher library's insets listener (a bundled copy). */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
  private final InsetsFrameLayout frame;

  public InsetsListener(InsetsFrameLayout frame) {
    this.frame = frame;
  }

  @Override
  public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
    frame.setTopInset(insets.getSystemWindowInsetTop());
    return insets.consumeSystemWindowInsets();
  }
}
