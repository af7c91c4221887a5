package unnamed;

import android.view.View;
import android.widget.CheckBox;

/** Toggles a row's checkbox when the row is clicked. */
public final class ToggleClickListener2 implements View.OnClickListener {
  private final CheckBox checkBox;

  public ToggleClickListener2(CheckBox checkBox) {
    this.checkBox = checkBox;
  }

  @Override
  public void onClick(View row) {
    checkBox.toggle();
  }
}
