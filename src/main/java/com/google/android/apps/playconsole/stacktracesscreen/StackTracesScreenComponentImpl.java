/*
 * Builds the stack traces screen from the app request in the presenter module and the crash
 * details in the data module. The resources and config modules are stored but never read. bindView
 * creates a presenter with the parent's resolver and the clusters and stats syncers taken from
 * CrashesScreenComponentImpl, and starts it right away. Neither this component nor the view keeps
 * a reference to the presenter.
 */
package com.google.android.apps.playconsole.stacktracesscreen;

import com.google.android.apps.playconsole.crashesscreen.CrashesScreenComponentImpl;

import unnamed.AppRequest;
import unnamed.CommonComponent;
import unnamed.ConfigModule;
import unnamed.CrashDetails;
import unnamed.DataModule;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;
import unnamed.StackTracesPresenter;

/** The stack traces screen's component, written out by hand: binds the view to its presenter. */
public final class StackTracesScreenComponentImpl extends StackTracesScreenComponent {
  private final CommonComponent parent;
  private final AppRequest app;
  private final CrashDetails crash;

  StackTracesScreenComponentImpl(Builder builder) {
    this.parent = builder.parent;
    this.app = (AppRequest) builder.presenterModule.value;
    // The data module must be set before build, or reading its value throws NullPointerException.
    this.crash = (CrashDetails) builder.dataModule.value;
  }

  @Override
  public void bindView(StackTracesScreenAndroidView view) {
    // Both syncers come from the crashes screen's static helpers, given the same parent component.
    new StackTracesPresenter(view, app, crash, parent.contentResolver(),
        CrashesScreenComponentImpl.clustersSyncer(parent),
        CrashesScreenComponentImpl.statsSyncer(parent)).start();
  }

  /** Collects the modules of a {@link StackTracesScreenComponentImpl}. */
  public static final class Builder implements StackTracesScreenBuilder {
    final CommonComponent parent;
    PresenterModule presenterModule;
    ResourcesModule resourcesModule;
    ConfigModule configModule;
    DataModule dataModule;

    public Builder(CommonComponent parent) {
      this.parent = parent;
    }

    @Override
    public Builder withPresenterModule(PresenterModule presenterModule) {
      this.presenterModule = presenterModule;
      return this;
    }

    @Override
    public Builder withResourcesModule(ResourcesModule resourcesModule) {
      this.resourcesModule = resourcesModule;
      return this;
    }

    @Override
    public Builder withConfigModule(ConfigModule configModule) {
      this.configModule = configModule;
      return this;
    }

    @Override
    public Builder withDataModule(DataModule dataModule) {
      this.dataModule = dataModule;
      return this;
    }

    @Override
    public StackTracesScreenComponent build() {
      return new StackTracesScreenComponentImpl(this);
    }
  }
}
