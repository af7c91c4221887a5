package com.google.android.apps.playconsole.appscreen;

import com.google.android.apps.playconsole.provider.client.StatsSeriesProviderClient;
import com.google.android.apps.playconsole.sync.StatsSeriesSyncer;

import unnamed.ActionSet;
import unnamed.AppDetails;
import unnamed.AppRequest;
import unnamed.CardActionsFactory;
import unnamed.ChartBinding;
import unnamed.CommonComponent;
import unnamed.ConfigModule;
import unnamed.DataModule;
import unnamed.GaiaUser;
import unnamed.ListLayoutManager;
import unnamed.PinnedAppRequest;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;
import unnamed.ScreenState;

/**
 * The app screen's component, written out by hand: one presenter for the app of the screen's args,
 * the cards it fills, and the list that shows them.
 */
public final class AppScreenComponentImpl extends AppScreenComponent {
  private final CommonComponent parent;
  private final ScreenState state;
  private final ChartBinding installsChart = new ChartBinding();

  AppScreenComponentImpl(Builder builder) {
    parent = builder.parent;
    GaiaUser user = (GaiaUser) builder.presenterModule.value;
    long developerId = (Long) builder.resourcesModule.value;
    long appId = (Long) builder.configModule.value;
    state = new ScreenState(parent, new AppRequest(new PinnedAppRequest(user, developerId), appId),
        (AppDetails) builder.dataModule.value, parent.reviewFilter());
  }

  @Override
  public void bind(AppScreenAndroidView view) {
    view.reviewFilter = parent.reviewFilter();
    view.state = state;
    view.layoutManager = new ListLayoutManager(view.getContext());
    AppRequest app = state.app;
    // The installs card is made anew each time the cards are picked: it reads the installs that the
    // screen's own load fetches on a refresh, and fetches them only when they are not stored.
    view.actionSet = new ActionSet(new CardActionsFactory(() -> state,
        () -> new StatsSeriesSyncer(parent.tiaraService(), new StatsSeriesProviderClient()),
        StatsSeriesProviderClient::new, () -> installsChart, () -> app.accountId, parent::clock,
        () -> app.appId, () -> app.account, () -> false, parent::navigation,
        state::details, parent::context, parent::flags), state);
  }

  /** Collects the modules of an {@link AppScreenComponentImpl}. */
  public static final class Builder implements AppScreenComponent.Builder {
    final CommonComponent parent;
    PresenterModule presenterModule;
    ResourcesModule resourcesModule;
    ConfigModule configModule;
    DataModule dataModule;

    public Builder(CommonComponent parent) {
      this.parent = parent;
    }

    @Override
    public Builder withConfigModule(ConfigModule configModule) {
      this.configModule = configModule;
      return this;
    }

    @Override
    public Builder withResourcesModule(ResourcesModule resourcesModule) {
      this.resourcesModule = resourcesModule;
      return this;
    }

    @Override
    public Builder withDataModule(DataModule dataModule) {
      this.dataModule = dataModule;
      return this;
    }

    @Override
    public Builder withPresenterModule(PresenterModule presenterModule) {
      this.presenterModule = presenterModule;
      return this;
    }

    @Override
    public AppScreenComponent build() {
      return new AppScreenComponentImpl(this);
    }
  }
}
