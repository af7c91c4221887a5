/*
 * Wires the review details screen. The component keeps the whole builder and reads its five module
 * values only at bind time. It casts them to the app request, the app details, a String, an
 * Integer and a Boolean, in the order the presenter's constructor takes them. bindView builds the
 * presenter with the parent's resolver, reviews syncer, Tiara service, clock, event recorder and
 * intent dispatcher, a new app syncer and a console environment from the API base URL. It then
 * attaches the toolbar menu and finally the presenter to the view.
 */
package com.google.android.apps.playconsole.reviewdetailsscreen;


import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.provider.client.AppProviderClient;
import com.google.android.apps.playconsole.sync.AppSyncer;

import unnamed.ApiClient;
import unnamed.AppDetails;
import unnamed.AppRequest;
import unnamed.CommonComponent;
import unnamed.ConfigModule;
import unnamed.ConsoleEnvironment;
import unnamed.DataModule;
import unnamed.MenuProvider;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;
import unnamed.ReviewDetailsModule;
import unnamed.ReviewDetailsPresenter;

/**
 * The review details screen's component, written out by hand: a presenter over the stored review,
 * the reviews syncer and the reply service, and the toolbar's share item.
 */
public final class ReviewDetailsScreenComponentImpl extends ReviewDetailsScreenComponent {
  private final CommonComponent parent;
  private final Builder modules;

  ReviewDetailsScreenComponentImpl(Builder builder) {
    this.parent = builder.parent;
    // Because the builder itself is kept, casting errors surface on each bindView rather than at
    // build, and later with-calls on the same builder change what bind sees.
    this.modules = builder;
  }

  @Override
  public void bindView(ReviewDetailsScreenAndroidView view) {
    // Every module must be set before bindView, or reading its value throws NullPointerException.
    view.presenter = new ReviewDetailsPresenter((AppRequest) modules.presenterModule.value,
        (AppDetails) modules.resourcesModule.value, (String) modules.dataModule.value,
        (Integer) modules.configModule.value, (Boolean) modules.reviewDetailsModule.value,
        parent.contentResolver(), parent.reviewsSyncer(), parent.tiaraService(),
        new AppSyncer(new AppProviderClient(), parent.tiaraService()), view.getResources(),
        parent.clock(), parent.eventRecorder(),
        parent.intentDispatcher(), new ConsoleEnvironment(ApiClient.baseUrl(parent.context())));
    // This screen's toolbar is found by the id pcc_toolbar.
    MenuProvider.attach(view, view.findViewById(R.id.pcc_toolbar));
    // The presenter is attached last, after it is stored on the view and the menu is in place.
    view.presenter.attach(view);
  }

  /** Collects the modules of a {@link ReviewDetailsScreenComponentImpl}. */
  public static final class Builder implements ReviewDetailsScreenComponent.ReviewDetailsScreenBuilder {
    final CommonComponent parent;
    PresenterModule presenterModule;
    ResourcesModule resourcesModule;
    ConfigModule configModule;
    DataModule dataModule;
    ReviewDetailsModule reviewDetailsModule;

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
    public Builder withReviewDetailsModule(ReviewDetailsModule reviewDetailsModule) {
      this.reviewDetailsModule = reviewDetailsModule;
      return this;
    }

    @Override
    public ReviewDetailsScreenComponent build() {
      return new ReviewDetailsScreenComponentImpl(this);
    }
  }
}
