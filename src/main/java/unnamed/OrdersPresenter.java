package unnamed;

/**
 * The orders card's presenter, shown with the revenue card: the app's latest orders, and the way
 * to the orders screen.
 */
public final class OrdersPresenter {
    /** How many orders the card shows. */
    static final int LATEST = 3;
    private final ScreenState state;
    private final OrdersAdapter adapter;

    public OrdersPresenter(ScreenState state, OrdersAdapter adapter) {
        this.state = state;
        this.adapter = adapter;
    }

    void bind(OrdersCard view) {
        view.bind(this);
        view.setAdapter(adapter);
    }

    /** Shows the app's latest orders, one line each. */
    void show(OrdersResponse response) {
        adapter.clear();
        for (int i = 0; i < Math.min(LATEST, response.orders.length); i++) {
            OrdersResponse.Order order = response.orders[i];
            adapter.add(order.product + "  " + FormatUtils.formatCurrency(order.price, order.currency));
        }
    }

    /** Opens the orders screen. */
    public void onAction() {
        state.open(new OrderManagementScreenArgs(state.app, state.details()));
    }
}
