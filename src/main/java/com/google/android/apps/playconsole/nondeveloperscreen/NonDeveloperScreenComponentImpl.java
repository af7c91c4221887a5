/*
 * Builds a NonDeveloperScreenPresenter in Builder.build from the presenter module's GaiaUser, the
 * data module's Boolean and the drawer the Builder was made with. The component holds that one
 * presenter, and inject gives it to the view and then attaches it. Both modules must be set before
 * build.
 */
package com.google.android.apps.playconsole.nondeveloperscreen;

import com.google.android.apps.playconsole.drawer.NavigationDrawerPresenter;

import unnamed.DataModule;
import unnamed.GaiaUser;
import unnamed.NonDeveloperScreenPresenter;
import unnamed.PresenterModule;

/**
 * The non-developer screen's component, written out by hand: a presenter for the args' user and
 * outcome, acting through the drawer.
 */
public final class NonDeveloperScreenComponentImpl extends NonDeveloperScreenComponent {
  private final NonDeveloperScreenPresenter presenter;

  /**
   * The presenter is built by the Builder, so each component wraps exactly one.
   */
  NonDeveloperScreenComponentImpl(NonDeveloperScreenPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void inject(NonDeveloperScreenAndroidView view) {
    // Set before attach, so the view already holds the presenter when it is attached.
    view.presenter = presenter;
    presenter.attach(view);
  }

  /** Builds the component from the drawer and the args' modules. */
  public static final class Builder implements NonDeveloperScreenComponent.Builder {
    private final NavigationDrawerPresenter drawer;
    private PresenterModule presenterModule;
    private DataModule dataModule;

    public Builder(NavigationDrawerPresenter drawer) {
      this.drawer = drawer;
    }

    @Override
    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = presenterModule;
      return this;
    }

    @Override
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = dataModule;
      return this;
    }

    @Override
    public NonDeveloperScreenComponent build() {
      // A module never set throws NullPointerException; a value of another type throws
      // ClassCastException.
      return new NonDeveloperScreenComponentImpl(new NonDeveloperScreenPresenter(
          (GaiaUser) presenterModule.value, (Boolean) dataModule.value, drawer));
    }
  }
}
