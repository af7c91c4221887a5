package unnamed;

/** The orders card, as its presenter sees it. */
public interface OrdersCard {
    void bind(OrdersPresenter presenter);

    void setAdapter(OrdersAdapter adapter);
}
