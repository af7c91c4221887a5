package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stands in for the support library's Toolbar, which backports the framework's: title, subtitle,
 * popup theme, menu inflation and item clicks all come from {@link android.widget.Toolbar}.
 */
public class Toolbar extends android.widget.Toolbar {

  public Toolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
