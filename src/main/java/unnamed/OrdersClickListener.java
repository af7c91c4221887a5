/*
 * Passes a tap on the orders card to OrdersCardAndroidView's static onCardClick, with the
 * presenter given at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.OrdersCardAndroidView;

/** A tap on the orders card. */
public final class OrdersClickListener implements View.OnClickListener {
    private final OrdersPresenter listener;

    public OrdersClickListener(OrdersPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        OrdersCardAndroidView.onCardClick(listener);
    }
}
