package unnamed;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;
import com.google.android.apps.playconsole.stacktracesscreen.StackTracesScreenComponent;

/**
 * Opens the stack traces of one crash cluster, from the crash details screen's action.
 */
public final class StackTracesScreenArgs extends ScreenComponentArgs {
  /** The app the cluster belongs to. */
  public final AppRequest presenterModule;
  /** The app's developer account. */
  public final Long resourcesModule;
  /** The app's package name and title. */
  public final AppDetails configModule;
  /** The cluster whose stack traces are shown. */
  public final CrashDetails dataModule;

  public StackTracesScreenArgs(AppRequest app, AppDetails details, CrashDetails crash) {
    this.presenterModule = app;
    this.resourcesModule = app.accountId;
    this.configModule = details;
    this.dataModule = crash;
  }

  @Override
  public String getKey() {
    return "StackTraces";
  }

  @Override
  public ScreenComponentFactory<?> getComponentFactory() {
    return new StackTracesScreenComponent.Factory();
  }

  @Override
  public int getLayoutId() {
    return R.layout.stack_traces_screen;
  }
}
