package android.support.design.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stands in for the design library's CollapsingToolbarLayout, which stays expanded here: a frame
 * whose title is shown large at its bottom start, over its other children.
 */
public class CollapsingToolbarLayout extends FrameLayout {
  private final TextView title;

  public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    title = new TextView(context);
    int margin = (int) (16 * getResources().getDisplayMetrics().density);
    title.setPadding(margin, margin, margin, margin);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.BOTTOM | Gravity.START));
  }

  public void setTitle(CharSequence text) {
    title.setText(text);
  }

  public void setExpandedTitleTextAppearance(int resId) {
    title.setTextAppearance(resId);
  }
}
