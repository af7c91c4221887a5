package com.google.android.apps.playconsole.listingexperimentsscreen;

import android.view.View;

import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

import unnamed.CommonComponent;
import unnamed.ListingExperimentsPresenter;
import unnamed.ListingExperimentsScreenArgs;
import unnamed.ScreenComponent;
import unnamed.ScreenComponentArgs;

/**
 * The listing experiment screen's component, written out by hand: the experiment's tab is the
 * whole screen, bound to a presenter of that experiment.
 */
public final class ListingExperimentsScreenComponent implements ScreenComponent {
  private final CommonComponent parent;
  private final ListingExperimentsScreenArgs args;

  ListingExperimentsScreenComponent(CommonComponent parent, ListingExperimentsScreenArgs args) {
    this.parent = parent;
    this.args = args;
  }

  @Override
  public void bindView(View screen) {
    ListingExperimentsTabAndroidView view = (ListingExperimentsTabAndroidView) screen;
    view.presenter = new ListingExperimentsPresenter(parent, args.app, args.experimentId);
    view.presenter.attach(view);
  }

  /** Builds the component from the activity component. */
  public static final class Factory implements ScreenComponentFactory<CommonComponent> {
    @Override
    public ScreenComponent create(CommonComponent parent, ScreenComponentArgs args) {
      return new ListingExperimentsScreenComponent(parent, (ListingExperimentsScreenArgs) args);
    }
  }
}
