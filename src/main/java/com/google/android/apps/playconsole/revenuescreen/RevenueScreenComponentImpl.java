/*
 * Builds the revenue screen from three module values: the app request, the app details and an
 * Integer kept as anchorDays. bindView gives the view a new column sorter and data formatter. It
 * then gives the view a presenter that also takes the parent's Tiara service, flags and content
 * resolver, and starts it.
 */
package com.google.android.apps.playconsole.revenuescreen;

import unnamed.AppDetails;
import unnamed.AppRequest;
import unnamed.ColumnSorter;
import unnamed.CommonComponent;
import unnamed.ConfigModule;
import unnamed.DataFormatter;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;
import unnamed.RevenuePresenter;

/**
 * The revenue screen's component, written out by hand: the list's sorter and formatter, and the
 * screen's presenter.
 */
public final class RevenueScreenComponentImpl extends RevenueScreenComponent {
  private final CommonComponent parent;
  private final AppRequest app;
  private final AppDetails details;
  private final int anchorDays;

  RevenueScreenComponentImpl(Builder builder) {
    this.parent = builder.parent;
    this.app = (AppRequest) builder.presenterModule.value;
    this.details = (AppDetails) builder.resourcesModule.value;
    // A null config value throws NullPointerException when unboxed into the int field.
    this.anchorDays = (Integer) builder.configModule.value;
  }

  @Override
  public void bindView(RevenueScreenAndroidView view) {
    view.sorter = new ColumnSorter();
    view.dataFormatter = new DataFormatter();
    view.presenter = new RevenuePresenter(view, app, details, parent.tiaraService(),
        parent.flags(), parent.contentResolver(), anchorDays);
    // Started last, after the sorter and formatter are already set on the view.
    view.presenter.start();
  }

  /** Collects the modules of a {@link RevenueScreenComponentImpl}. */
  public static final class Builder implements RevenueScreenComponent.RevenueScreenBuilder {
    /**
     * The parent is fixed at construction; a module never set stays null, and the component's
     * constructor then throws NullPointerException reading its value.
     */
    final CommonComponent parent;
    PresenterModule presenterModule;
    ResourcesModule resourcesModule;
    ConfigModule configModule;

    public Builder(CommonComponent parent) {
      this.parent = parent;
    }

    @Override
    public Builder withPresenterModule(PresenterModule module) {
      this.presenterModule = module;
      return this;
    }

    @Override
    public Builder withResourcesModule(ResourcesModule module) {
      this.resourcesModule = module;
      return this;
    }

    @Override
    public Builder withConfigModule(ConfigModule module) {
      this.configModule = module;
      return this;
    }

    @Override
    public RevenueScreenComponent build() {
      return new RevenueScreenComponentImpl(this);
    }
  }
}
