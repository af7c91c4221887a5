package unnamed;

import com.google.android.apps.playconsole.crashdetailsscreen.CrashDetailsScreenAndroidView;

/** A pull on the crash details screen loads its data again from the server. */
public final class RetryListener implements LoadingIndicator.OnRefreshListener {
  private final CrashDetailsScreenAndroidView view;

  public RetryListener(CrashDetailsScreenAndroidView view) {
    this.view = view;
  }

  @Override
  public void onRefresh() {
    view.presenter.retry();
  }
}
