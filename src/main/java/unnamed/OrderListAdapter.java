/*
 * Binds a list of orders to recycler rows: setOrders swaps in a new list and redraws every row,
 * and each bind fills a row's two text views from the order at that position.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;

import java.util.Collections;
import java.util.List;

/** The orders screen's rows: each order's product and price, its id and day. */
public final class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderHolder> {
  /**
   * Starts empty, so getItemCount is 0 before the first setOrders.
   */
  private List<OrdersResponse.Order> orders = Collections.emptyList();

  void setOrders(List<OrdersResponse.Order> orders) {
    // Keeps the given list itself, not a copy; the notify call is needed for the view to rebind to
    // it.
    this.orders = orders;
    notifyDataSetChanged();
  }

  @Override
  public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView adds the row itself.
    return new OrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_management_row, parent, false));
  }

  @Override
  public void onBindViewHolder(OrderHolder holder, int position) {
    OrdersResponse.Order order = orders.get(position);
    ((TextView) holder.itemView.findViewById(R.id.order_product)).setText(
        order.product + "  " + FormatUtils.formatCurrency(order.price, order.currency));
    ((TextView) holder.itemView.findViewById(R.id.order_details)).setText(
        order.id + "  " + DateFormats.formatDate(new CivilDate(order.timeMillis)));
  }

  @Override
  public int getItemCount() {
    return orders.size();
  }

  /**
   * Holds only the row view; each bind looks its text views up by id.
   */
  static final class OrderHolder extends RecyclerView.ViewHolder {
    OrderHolder(View itemView) {
      super(itemView);
    }
  }
}
