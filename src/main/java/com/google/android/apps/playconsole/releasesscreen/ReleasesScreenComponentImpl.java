/*
 * Assembles the releases screen from a builder holding the app request (presenter module) and the
 * app details (resources module). bindScreen only sets the title. bindTab runs for each tab view
 * and gives it a presenter with its own syncer and provider client, plus the three card layouts
 * its adapter uses. The config and data modules are accepted and dropped, so build needs only the
 * first two.
 */
package com.google.android.apps.playconsole.releasesscreen;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.provider.client.AppReleasesProviderClient;
import com.google.android.apps.playconsole.sync.AppReleasesSyncer;

import unnamed.AppDetails;
import unnamed.AppRequest;
import unnamed.CommonComponent;
import unnamed.ConfigModule;
import unnamed.DataModule;
import unnamed.PresenterModule;
import unnamed.ReleasesTabComponents;
import unnamed.ReleasesTabPresenter;
import unnamed.ReleasesTitleData;
import unnamed.ResourcesModule;

/**
 * The releases screen's component, written out by hand: shows the app's title and binds each
 * track's tab to a presenter that reads the app's releases.
 */
public final class ReleasesScreenComponentImpl extends ReleasesScreenComponent {
  private final CommonComponent parent;
  private final AppRequest app;
  private final AppDetails details;

  ReleasesScreenComponentImpl(Builder builder) {
    this.parent = builder.parent;
    this.app = (AppRequest) builder.presenterModule.value;
    // Cast at build time, so a resources module holding another type fails here, not at bind.
    this.details = (AppDetails) builder.resourcesModule.value;
  }

  @Override
  public void bindScreen(ReleasesScreenAndroidView view) {
    ReleasesTitleData title = new ReleasesTitleData();
    // Only the title field of the title data is filled.
    title.title = details.getTitle();
    view.setTitle(title);
  }

  @Override
  public void bindTab(ReleasesTabAndroidView view) {
    // Each call makes a new syncer and provider client, so every tab view gets its own instances.
    view.presenter = new ReleasesTabPresenter(app, parent.contentResolver(),
        new AppReleasesSyncer(new AppReleasesProviderClient(), parent.tiaraService()));
    // Each lambda returns a fixed layout id: the detail card, the overview card and the canary
    // overview card.
    view.components = new ReleasesTabComponents(() -> R.layout.apk_card_detail,
        () -> R.layout.apk_card_overview, () -> R.layout.apk_card_overview_canary);
    // Called last, once the presenter and the components are both on the view.
    view.setUpAdapter();
  }

  /** Collects the modules of a {@link ReleasesScreenComponentImpl}. */
  public static final class Builder implements ReleasesScreenComponent.Builder {
    final CommonComponent parent;
    PresenterModule presenterModule;
    ResourcesModule resourcesModule;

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

    /** The screen takes no configuration. */
    @Override
    public Builder withConfigModule(ConfigModule configModule) {
      return this;
    }

    /** The screen takes no data module: its tabs read the releases through the provider. */
    @Override
    public Builder withDataModule(DataModule dataModule) {
      return this;
    }

    @Override
    public ReleasesScreenComponent build() {
      return new ReleasesScreenComponentImpl(this);
    }
  }
}
