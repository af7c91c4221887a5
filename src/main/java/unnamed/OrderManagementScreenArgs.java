package unnamed;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;
import com.google.android.apps.playconsole.ordermanagementscreen.OrderManagementScreenComponent;

/** Opens the orders of one app, which can be filtered by order id or product. */
public final class OrderManagementScreenArgs extends ScreenComponentArgs {
  public final AppRequest app;
  /** The app's title for the toolbar. */
  public final AppDetails details;

  public OrderManagementScreenArgs(AppRequest app, AppDetails details) {
    this.app = app;
    this.details = details;
  }

  @Override
  public String getKey() {
    return "Orders";
  }

  @Override
  public ScreenComponentFactory<?> getComponentFactory() {
    return new OrderManagementScreenComponent.Factory();
  }

  @Override
  public int getLayoutId() {
    return R.layout.order_management_screen;
  }
}
