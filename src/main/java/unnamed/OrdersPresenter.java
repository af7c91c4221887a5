package unnamed;

/**
 * The orders card's presenter, shown with the revenue card: the app's latest orders, and the way
 * to the orders screen.
 */
public final class OrdersPresenter {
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

    /** Opens the orders screen. */
    public void onAction() {
        // The hook of the orders screen (issue 14): open its args here once they exist, and fill
        // the adapter with the orders it reads.
    }
}
