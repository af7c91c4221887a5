package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.stacktracesscreen.StackTracesScreenAndroidView;

/** A button of the stack traces screen that turns its pager to one page. */
public final class PageClickListener implements View.OnClickListener {
  private final StackTracesScreenAndroidView view;
  private final int position;

  public PageClickListener(StackTracesScreenAndroidView view, int position) {
    this.view = view;
    this.position = position;
  }

  @Override
  public void onClick(View button) {
    view.pager.setCurrentItem(position);
  }
}
