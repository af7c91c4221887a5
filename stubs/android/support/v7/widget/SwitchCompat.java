package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** Stands in for the support library's SwitchCompat, a backport of the framework's {@link Switch}. */
public class SwitchCompat extends Switch {

  public SwitchCompat(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
