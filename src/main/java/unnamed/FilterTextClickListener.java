package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.apps.playconsole.ordermanagementscreen.OrderManagementScreenAndroidView;

/** A tap on the orders filter's text field brings the keyboard back, as its action mode first did. */
public final class FilterTextClickListener implements View.OnClickListener {
  private final EditText filterEditText;

  public FilterTextClickListener(OrderManagementScreenAndroidView.ActionModeCallback callback, EditText filterEditText) {
    this.filterEditText = filterEditText;
  }

  @Override
  public void onClick(View view) {
    ((InputMethodManager) filterEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
        .showSoftInput(filterEditText, InputMethodManager.SHOW_IMPLICIT);
  }
}
