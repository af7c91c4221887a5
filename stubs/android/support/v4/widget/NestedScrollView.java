package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** Stands in for the support library's NestedScrollView: a vertical {@link ScrollView}. */
public class NestedScrollView extends ScrollView {

  public NestedScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
