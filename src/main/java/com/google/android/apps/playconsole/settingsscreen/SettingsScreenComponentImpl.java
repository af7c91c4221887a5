/*
 * Builds the settings screen around a single key, a PinnedAppRequest made at build time from the
 * presenter module's GaiaUser and the resources module's Long. bindView makes a presenter over
 * that key with the parent's resolver, Tiara service and clock. It then links the presenter and
 * the view both ways.
 */
package com.google.android.apps.playconsole.settingsscreen;

import unnamed.CommonComponent;
import unnamed.GaiaUser;
import unnamed.PinnedAppRequest;
import unnamed.PresenterModule;
import unnamed.ResourcesModule;
import unnamed.SettingsPresenter;

/**
 * The settings screen's component, written out by hand: one presenter over the notification
 * preferences of the user's developer account.
 */
public final class SettingsScreenComponentImpl extends SettingsScreenComponent {
  private final CommonComponent parent;
  private final PinnedAppRequest key;

  SettingsScreenComponentImpl(Builder builder) {
    this.parent = builder.parent;
    // The casts run here, so both modules must be set before build.
    this.key = new PinnedAppRequest((GaiaUser) builder.presenterModule.value,
        (Long) builder.resourcesModule.value);
  }

  @Override
  public void bindView(SettingsScreenAndroidView view) {
    SettingsPresenter presenter = new SettingsPresenter(key, parent.contentResolver(),
        parent.tiaraService(), parent.clock());
    // The two-way link is made by plain field writes; no start call is made in this method.
    presenter.view = view;
    view.presenter = presenter;
  }

  /** Collects the modules of a {@link SettingsScreenComponentImpl}. */
  public static final class Builder implements SettingsScreenComponent.SettingsScreenBuilder {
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

    @Override
    public SettingsScreenComponent build() {
      return new SettingsScreenComponentImpl(this);
    }
  }
}
