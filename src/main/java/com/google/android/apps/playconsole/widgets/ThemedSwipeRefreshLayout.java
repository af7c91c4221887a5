/*
 * Applies the app's color scheme to the loading indicator once inflation finishes, first turning
 * color resource ids into color ints.
 */
package com.google.android.apps.playconsole.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import com.google.android.apps.playconsole.R;

import unnamed.ColorStateLists;
import unnamed.LoadingIndicator;

/** A {@link LoadingIndicator} that applies the app's color scheme once it has been inflated. */
public class ThemedSwipeRefreshLayout extends LoadingIndicator {

  public ThemedSwipeRefreshLayout(Context context) {
    super(context);
  }

  public ThemedSwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    @ColorRes int[] colorResIds = { R.color.color_scheme_blue };
    Context context = getContext();
    @ColorInt int[] colors = new int[colorResIds.length];
    // Each id is resolved against this view's context, in array order, and the single entry gives
    // a one-color scheme.
    for (int i = 0, colorResIdsLength = colorResIds.length; i < colorResIdsLength; i++) {
      @ColorRes int colorResId = colorResIds[i];
      colors[i] = ColorStateLists.getColor(context, colorResId);
    }
    setColorSchemeColors(colors);
  }
}
