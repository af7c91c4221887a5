/*
 * Passes a click on the orders card's button to OrdersCardAndroidView's static onActionClick, with
 * the presenter given at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.OrdersCardAndroidView;

/** The orders card's button. */
public final class OrdersActionListener implements View.OnClickListener {
    private final OrdersPresenter listener;

    public OrdersActionListener(OrdersPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        OrdersCardAndroidView.onActionClick(listener);
    }
}
