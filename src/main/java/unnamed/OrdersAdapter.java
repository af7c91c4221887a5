package unnamed;

import android.widget.ArrayAdapter;

import com.google.android.apps.playconsole.R;

/** The orders card's rows: the app's latest orders, one line each. */
public final class OrdersAdapter extends ArrayAdapter<String> {
    public OrdersAdapter(android.content.Context context) {
        super(context, R.layout.app_screen_order_row);
    }
}
