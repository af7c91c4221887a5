/*
 * A FrameLayout subclass that only passes its inflation arguments to the parent and adds no
 * behavior.
 */
package com.google.android.apps.playconsole.loader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LoaderAndroidView extends FrameLayout {

  public LoaderAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
