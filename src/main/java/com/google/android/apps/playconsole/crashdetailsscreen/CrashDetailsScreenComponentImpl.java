/*
 * Reads the app request, app details and crash from the builder's module values when the component
 * is made, then builds a crash details presenter whenever a screen view is bound. The presenter
 * gets the parent's content resolver and navigation and the same two syncer factories the crashes
 * screen uses, so both screens sync crash clusters and their daily stats the same way. The Builder
 * must get the presenter, config and data modules before build.
 */
package com.google.android.apps.playconsole.crashdetailsscreen;

import com.google.android.apps.playconsole.crashesscreen.CrashesScreenComponentImpl;

import unnamed.AppDetails;
import unnamed.AppRequest;
import unnamed.CommonComponent;
import unnamed.ConfigModule;
import unnamed.CrashDetails;
import unnamed.CrashDetailsPresenter;
import unnamed.DataModule;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;

/** The crash details screen's component, written out by hand: binds the view to its presenter. */
public final class CrashDetailsScreenComponentImpl extends CrashDetailsScreenComponent {
  private final CommonComponent parent;
  private final AppRequest app;
  private final AppDetails details;
  private final CrashDetails crash;

  /**
   * Casts presenterModule to AppRequest, configModule to AppDetails and dataModule to
   * CrashDetails; a module never set throws NullPointerException, a value of another type
   * ClassCastException.
   */
  CrashDetailsScreenComponentImpl(Builder builder) {
    this.parent = builder.parent;
    this.app = (AppRequest) builder.presenterModule.value;
    this.details = (AppDetails) builder.configModule.value;
    this.crash = (CrashDetails) builder.dataModule.value;
  }

  @Override
  public void bindScreen(CrashDetailsScreenAndroidView view) {
    // Each call makes a fresh presenter with fresh syncers, so rebinding a view never shares sync
    // state with an earlier presenter.
    view.presenter = new CrashDetailsPresenter(view, app, details, crash, parent.contentResolver(),
        parent.navigation(), CrashesScreenComponentImpl.clustersSyncer(parent),
        CrashesScreenComponentImpl.statsSyncer(parent));
    // Started only after the field is set, so view.presenter already points at the running
    // presenter.
    view.presenter.start();
  }

  /** Collects the modules of a {@link CrashDetailsScreenComponentImpl}. */
  public static final class Builder implements CrashDetailsScreenComponent.Builder {
    /**
     * Fixed by the constructor; the with methods fill the other fields and return this for
     * chaining.
     */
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
    public CrashDetailsScreenComponent build() {
      return new CrashDetailsScreenComponentImpl(this);
    }
  }
}
