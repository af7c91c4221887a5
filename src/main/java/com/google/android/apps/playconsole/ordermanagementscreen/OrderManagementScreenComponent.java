/*
 * Wires an orders screen view when it is bound. It finds the toolbar and adds its menu, makes one
 * OrderListAdapter that both the results list and the filter presenter use, sets a list layout
 * manager, and starts an OrderFilterPresenter for the args' app and details. The Factory casts the
 * generic screen args to OrderManagementScreenArgs, so it must only be given this screen's args.
 */
package com.google.android.apps.playconsole.ordermanagementscreen;

import android.view.View;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

import unnamed.CommonComponent;
import unnamed.ListLayoutManager;
import unnamed.OrderFilterPresenter;
import unnamed.OrderListAdapter;
import unnamed.OrderManagementScreenArgs;
import unnamed.ScreenComponent;
import unnamed.ScreenComponentArgs;

/**
 * The orders screen's component, written out by hand: joins the screen's toolbar, list, adapter
 * and presenter, and starts the filter mode from the toolbar's menu.
 */
public final class OrderManagementScreenComponent implements ScreenComponent {
  private final CommonComponent parent;
  private final OrderManagementScreenArgs args;

  OrderManagementScreenComponent(CommonComponent parent, OrderManagementScreenArgs args) {
    this.parent = parent;
    this.args = args;
  }

  @Override
  public void bindView(View screen) {
    OrderManagementScreenAndroidView view = (OrderManagementScreenAndroidView) screen;
    view.toolbar = view.findViewById(R.id.toolbar);
    view.toolbar.inflateMenu(R.menu.order_management_screen);
    // Every menu item starts filter mode, whichever one is clicked; startFilterMode's result is
    // returned as whether the click was handled.
    view.toolbar.setOnMenuItemClickListener(item -> view.startFilterMode());
    view.dataAdapter = new OrderListAdapter();
    view.layoutManager = new ListLayoutManager(view.getContext());
    view.resultsList.setLayoutManager(view.layoutManager);
    view.resultsList.setAdapter(view.dataAdapter);
    // The presenter gets the same adapter the list shows, not a copy of it.
    view.filterPresenter = new OrderFilterPresenter(view, view.dataAdapter, args.app, args.details,
        parent.contentResolver(), parent.tiaraService());
    // Started last, once the toolbar, list and adapter are all in place.
    view.filterPresenter.start();
  }

  /** Builds the component from the activity component. */
  public static final class Factory implements ScreenComponentFactory<CommonComponent> {
    @Override
    public ScreenComponent create(CommonComponent parent, ScreenComponentArgs args) {
      // Any other args type throws ClassCastException here.
      return new OrderManagementScreenComponent(parent, (OrderManagementScreenArgs) args);
    }
  }
}
