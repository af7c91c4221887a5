package com.google.android.apps.playconsole.releasesscreen;

import android.view.View;

/**
 * Listener that connects the tab layout to the view pager and selects the
 * given tab once the tab layout is attached to the window.
 */
public final class ReleasesScreenAndroidView$2 implements android.view.View.OnAttachStateChangeListener {
  private ReleasesScreenAndroidView screen;

  private int tabIndex;

  public ReleasesScreenAndroidView$2(
      ReleasesScreenAndroidView screen, int tabIndex) {
    this.screen = screen;
    this.tabIndex = tabIndex;
  }

  @Override
  public final void onViewAttachedToWindow(View v) {
    screen.tabLayout.setupWithViewPager(screen.viewPager);
    screen.viewPager.setCurrentItem(tabIndex);
    // The listener removes itself after the first attach, so the linking and the selection of
    // tabIndex run only once. A later re-attach does not reselect the tab.
    screen.tabLayout.removeOnAttachStateChangeListener(this);
  }

  @Override
  public final void onViewDetachedFromWindow(View v) {

  }
}
