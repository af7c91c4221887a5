/*
 * Reads the app request, app details, first tab and anchor days from four module values when the
 * component is made. bindScreen gives each screen view a fresh InstallsScreenPresenter for the
 * details and first tab and starts it. bindTab gives each tab view the parent's review filter and
 * its own InstallsTabTypes, fed with the app, anchor days and parent services, then starts it. The
 * Builder's setters store modules under other names: withViewModelModule takes the
 * PresenterModule, withRepositoryModule the ResourcesModule, withNavigationModule the ConfigModule
 * and withPresenterModule the DataModule.
 */
package com.google.android.apps.playconsole.installsscreen;

import unnamed.AppDetails;
import unnamed.AppRequest;
import unnamed.CommonComponent;
import unnamed.ConfigModule;
import unnamed.DataModule;
import unnamed.InstallsScreenPresenter;
import unnamed.InstallsTabTypes;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;

/**
 * The installs screen's component, written out by hand: the screen's presenter, and a presenter
 * for each tab.
 */
public final class InstallsScreenComponentImpl extends InstallsScreenComponent {
  private final CommonComponent parent;
  private final AppRequest app;
  private final AppDetails details;
  private final int firstTab;
  private final int anchorDays;

  /**
   * Both Integer casts unbox to int, so a null value throws NullPointerException, as does any
   * module never set.
   */
  InstallsScreenComponentImpl(Builder builder) {
    this.parent = builder.parent;
    this.app = (AppRequest) builder.presenterModule.value;
    this.details = (AppDetails) builder.resourcesModule.value;
    this.firstTab = (Integer) builder.configModule.value;
    this.anchorDays = (Integer) builder.dataModule.value;
  }

  @Override
  public void bindScreen(InstallsScreenAndroidView screen) {
    // The screen's presenter sees only the details and first tab; the app request and anchor days
    // go to the tabs.
    screen.presenter = new InstallsScreenPresenter(screen, details, firstTab);
    screen.presenter.start();
  }

  @Override
  public void bindTab(InstallsTabAndroidView tab) {
    tab.listingState = parent.reviewFilter();
    // Each tab gets its own instance, so tabs keep separate state while sharing the parent's
    // services and anchorDays.
    tab.tabTypes = new InstallsTabTypes(tab, app, parent.tiaraService(), parent.flags(),
        parent.contentResolver(), anchorDays);
    // Started after both fields are set, so the tab already holds its filter and tab types.
    tab.tabTypes.start();
  }

  /** Collects the modules of an {@link InstallsScreenComponentImpl}. */
  public static final class Builder implements InstallsScreenComponent.Builder {
    final CommonComponent parent;
    PresenterModule presenterModule;
    ResourcesModule resourcesModule;
    ConfigModule configModule;
    DataModule dataModule;

    public Builder(CommonComponent parent) {
      this.parent = parent;
    }

    @Override
    public Builder withViewModelModule(PresenterModule module) {
      this.presenterModule = module;
      return this;
    }

    @Override
    public Builder withRepositoryModule(ResourcesModule module) {
      this.resourcesModule = module;
      return this;
    }

    @Override
    public Builder withNavigationModule(ConfigModule module) {
      this.configModule = module;
      return this;
    }

    /**
     * Despite the name, this stores the DataModule, whose value becomes anchorDays.
     */
    @Override
    public Builder withPresenterModule(DataModule module) {
      this.dataModule = module;
      return this;
    }

    @Override
    public InstallsScreenComponent build() {
      return new InstallsScreenComponentImpl(this);
    }
  }
}
