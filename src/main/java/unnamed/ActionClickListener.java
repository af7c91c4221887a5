package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.crashdetailsscreen.CrashDetailsScreenAndroidView;

/** The crash details screen's action button: opens the cluster's stack traces. */
public final class ActionClickListener implements View.OnClickListener {
  private final CrashDetailsScreenAndroidView view;

  public ActionClickListener(CrashDetailsScreenAndroidView view) {
    this.view = view;
  }

  @Override
  public void onClick(View button) {
    view.presenter.onAction();
  }
}
