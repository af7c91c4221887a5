package com.google.android.apps.playconsole.crashesscreen;

import com.google.android.apps.playconsole.provider.client.CrashesProviderClient;
import com.google.android.apps.playconsole.provider.client.ErrorClusterStatsProviderClient;
import com.google.android.apps.playconsole.sync.CrashesSyncer;
import com.google.android.apps.playconsole.sync.ErrorClusterStatsSyncer;

import unnamed.AppDetails;
import unnamed.AppRequest;
import unnamed.CommonComponent;
import unnamed.ConfigModule;
import unnamed.CrashesTabPresenter;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;

/**
 * The crashes screen's component, written out by hand: shows the app's title and binds each tab
 * to a presenter that reads the app's crashes through the syncers.
 */
public final class CrashesScreenComponentImpl extends CrashesScreenComponent {
  private final CommonComponent parent;
  private final AppRequest app;
  private final AppDetails details;

  CrashesScreenComponentImpl(Builder builder) {
    this.parent = builder.parent;
    this.app = (AppRequest) builder.presenterModule.value;
    this.details = (AppDetails) builder.configModule.value;
  }

  @Override
  public void bindScreen(CrashesScreenAndroidView view) {
    view.setAppDetails(details);
  }

  @Override
  public void bindTab(CrashesTabAndroidView view) {
    new CrashesTabPresenter(view, app, details, parent.contentResolver(), parent.navigation(),
        clustersSyncer(parent), statsSyncer(parent), parent.tiaraService()).start();
  }

  /** Syncs an app's crash clusters into the database. */
  public static CrashesSyncer clustersSyncer(CommonComponent parent) {
    return new CrashesSyncer(new CrashesProviderClient(), parent.tiaraService(), parent.flags());
  }

  /** Syncs the daily reports of an app's crash clusters into the database. */
  public static ErrorClusterStatsSyncer statsSyncer(CommonComponent parent) {
    return new ErrorClusterStatsSyncer(parent.tiaraService(), new ErrorClusterStatsProviderClient());
  }

  /** Collects the modules of a {@link CrashesScreenComponentImpl}. */
  public static final class Builder implements CrashesScreenComponent.Builder {
    final CommonComponent parent;
    PresenterModule presenterModule;
    ResourcesModule resourcesModule;
    ConfigModule configModule;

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
    public CrashesScreenComponent build() {
      return new CrashesScreenComponentImpl(this);
    }
  }
}
