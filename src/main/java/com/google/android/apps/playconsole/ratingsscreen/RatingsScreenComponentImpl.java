/*
 * Builds the ratings screen's wiring from a builder's modules and, on bind, gives each of the
 * screen's two pages a presenter that it starts at once. The presenter module holds the app
 * request, the resources module the app details and the config module an Integer display mode. The
 * constructor casts all three, so each module must be set before build. Both presenters get the
 * parent component's Tiara service and content resolver.
 */
package com.google.android.apps.playconsole.ratingsscreen;

import unnamed.AppDetails;
import unnamed.AppRequest;
import unnamed.CommonComponent;
import unnamed.ConfigModule;
import unnamed.PresenterModule;
import unnamed.RatingsAverageTabPresenter;
import unnamed.RatingsCountTabPresenter;
import unnamed.ResourcesModule;

/**
 * The ratings screen's component, written out by hand: shows the app's title and binds both tabs
 * to their presenters.
 */
public final class RatingsScreenComponentImpl extends RatingsScreenComponent {
  private final CommonComponent parent;
  private final AppRequest app;
  private final AppDetails details;
  private final int displayMode;

  RatingsScreenComponentImpl(Builder builder) {
    this.parent = builder.parent;
    this.app = (AppRequest) builder.presenterModule.value;
    this.details = (AppDetails) builder.resourcesModule.value;
    // A null config value throws NullPointerException when unboxed into the int field.
    this.displayMode = (Integer) builder.configModule.value;
  }

  @Override
  public void bindScreen(RatingsScreenAndroidView screen) {
    screen.setTitle(details);
    // Page 0 must be the average tab and page 1 the count tab, or the casts throw
    // ClassCastException.
    RatingsAverageTabAndroidView average = (RatingsAverageTabAndroidView) screen.getPageView(0);
    // Only the average tab receives the display mode; the count tab gets none.
    average.displayMode = displayMode;
    average.subscription = new RatingsAverageTabPresenter(average, app, parent.tiaraService(),
        parent.contentResolver());
    // Each presenter is started right after it is stored on its tab.
    average.subscription.start();
    RatingsCountTabAndroidView count = (RatingsCountTabAndroidView) screen.getPageView(1);
    count.subscription = new RatingsCountTabPresenter(count, app, parent.tiaraService(),
        parent.contentResolver());
    count.subscription.start();
  }

  /** Collects the modules of a {@link RatingsScreenComponentImpl}. */
  public static final class Builder implements RatingsScreenComponent.Builder {
    /**
     * The parent is fixed when the builder is made; the modules are filled in later by the
     * with-calls.
     */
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
    public RatingsScreenComponent build() {
      return new RatingsScreenComponentImpl(this);
    }
  }
}
