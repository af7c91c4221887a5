package com.google.android.apps.playconsole.crashesscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Custom List item from the crash list.
 */
public class CrashListItem extends LinearLayout {

  public CrashListItem(Context context) {
    super(context);
  }

  public CrashListItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CrashListItem(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
  }

  public CrashListItem(Context context, AttributeSet attrs,
      int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
  }

  /** Intercepts every touch event so that the children never receive them. */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Returning true for every event, including ACTION_DOWN, sends the whole gesture to this
    // item's own onTouchEvent, so children never react to touches.
    return true;
  }
}
