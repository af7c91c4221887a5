package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.playconsole.crashdetailsscreen.CrashDetailsScreenAndroidView;

/** Shows the crash details donut split by the table type chosen in the spinner. */
public final class TableTypeSelectedListener implements AdapterView.OnItemSelectedListener {
  private final CrashDetailsScreenAndroidView view;

  public TableTypeSelectedListener(CrashDetailsScreenAndroidView view) {
    this.view = view;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
    view.presenter.onTableTypeSelected();
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
