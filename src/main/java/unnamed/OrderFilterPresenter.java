package unnamed;

import android.content.ContentResolver;

import com.google.android.apps.playconsole.net.TiaraService;
import com.google.android.apps.playconsole.provider.client.OrdersProviderClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The orders screen's presenter: loads the app's orders, stored or from the server, and shows
 * those that the filter text names, by order id or product.
 */
public final class OrderFilterPresenter {
  private final OrderManagementScreenView view;
  private final OrderListAdapter adapter;
  private final AppRequest app;
  private final AppDetails details;
  private final ContentResolver resolver;
  private final TiaraService service;
  private OrdersResponse.Order[] orders = new OrdersResponse.Order[0];
  private String filter;

  public OrderFilterPresenter(OrderManagementScreenView view, OrderListAdapter adapter, AppRequest app,
      AppDetails details, ContentResolver resolver, TiaraService service) {
    this.view = view;
    this.adapter = adapter;
    this.app = app;
    this.details = details;
    this.resolver = resolver;
    this.service = service;
  }

  /** Shows the app's title and loads its orders; the list keeps its saved scroll position. */
  public void start() {
    view.setTitle(details);
    view.setLoading(true);
    Single.fromCallable(() -> (OrdersResponse) new OrdersProviderClient().readOrFetch(resolver, app, service.getOrders(app), false))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          orders = response.orders;
          view.setLoading(false);
          show();
          view.restoreScrollPosition();
        }, error -> {
          view.setLoading(false);
          show();
        });
  }

  /** Shows only the orders whose id or product holds the text, ignoring case; null or empty shows all. */
  public void setFilter(String filter) {
    this.filter = filter;
    show();
  }

  private void show() {
    String wanted = filter == null ? "" : filter.trim().toLowerCase(Locale.ROOT);
    List<OrdersResponse.Order> shown = new ArrayList<>();
    for (OrdersResponse.Order order : orders) {
      if ((order.id + "\n" + order.product).toLowerCase(Locale.ROOT).contains(wanted)) {
        shown.add(order);
      }
    }
    adapter.setOrders(shown);
    if (shown.isEmpty()) {
      view.showPlaceholder();
    } else {
      view.showResults();
    }
  }
}
