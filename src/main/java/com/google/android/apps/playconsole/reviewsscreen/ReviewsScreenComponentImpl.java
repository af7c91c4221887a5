/*
 * Builds the reviews screen from the app request, the app details and a Boolean that sets whether
 * replies show expanded. bindView makes a presenter and gives it a filter whose two maps are built
 * from localized labels. It then attaches the toolbar menu and hands the presenter to the view
 * with an adapter provider. The filter's app choices hold at most one entry, the current app,
 * keyed by its title.
 */
package com.google.android.apps.playconsole.reviewsscreen;

import android.content.res.Resources;

import com.google.android.apps.playconsole.R;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppDetails;
import unnamed.AppRequest;
import unnamed.CommonComponent;
import unnamed.ConfigModule;
import unnamed.FrozenMap;
import unnamed.MenuProvider;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;
import unnamed.ReviewFilter2;
import unnamed.ReviewItemFactory;
import unnamed.ReviewsAdapterProvider;
import unnamed.ReviewsPresenter;

/**
 * The reviews screen's component, written out by hand: a presenter over the app's stored and
 * synced reviews, its filter dialog over the app's reviews, and the toolbar's filter item.
 */
public final class ReviewsScreenComponentImpl extends ReviewsScreenComponent {
  private final CommonComponent parent;
  private final AppRequest app;
  private final AppDetails details;
  private final boolean repliesExpanded;

  ReviewsScreenComponentImpl(Builder builder) {
    this.parent = builder.parent;
    this.app = (AppRequest) builder.presenterModule.value;
    this.details = (AppDetails) builder.resourcesModule.value;
    // Unboxed once at build; a null config value throws NullPointerException here.
    this.repliesExpanded = (Boolean) builder.configModule.value;
  }

  @Override
  public void bindView(ReviewsScreenAndroidView view) {
    ReviewsPresenter presenter = new ReviewsPresenter(app, details, parent.contentResolver(),
        parent.reviewsSyncer(), parent.flags(), parent.clock(), parent.navigation());
    Resources resources = view.getResources();
    // LinkedHashMap keeps the replied label first and the not-replied label second when the map is
    // built.
    Map<String, Integer> types = new LinkedHashMap<>();
    types.put(resources.getString(R.string.review_filter_replied), ReviewFilter2.REPLIED);
    types.put(resources.getString(R.string.review_filter_not_replied), ReviewFilter2.NOT_REPLIED);
    Map<String, String> apps = new LinkedHashMap<>();
    // With no app details the apps map stays empty instead of failing on getTitle.
    if (details != null) {
      // The app id becomes a decimal string, for example an id of 42 maps to "42".
      apps.put(details.getTitle(), String.valueOf(app.appId));
    }
    presenter.filter = new ReviewFilter2(presenter, FrozenMap.copyOf(types), FrozenMap.copyOf(apps));
    MenuProvider.attach(view, view.findViewById(R.id.toolbar));
    // Each item factory reads repliesExpanded through a supplier that returns the value fixed at
    // build.
    view.attachPresenter(presenter,
        new ReviewsAdapterProvider(() -> new ReviewItemFactory(() -> repliesExpanded)));
  }

  /** Collects the modules of a {@link ReviewsScreenComponentImpl}. */
  public static final class Builder implements ReviewsScreenComponent.ReviewsScreenBuilder {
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
    public ReviewsScreenComponent build() {
      return new ReviewsScreenComponentImpl(this);
    }
  }
}
