/*
 * Orders card that shows a list backed by an OrdersAdapter, with a fixed title, icon, description
 * and action label set at inflation. bind wires card and button clicks to the presenter.
 * setAdapter attaches the adapter and then passes the list to ImageBinder.setupList.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;

import unnamed.BaseCard;
import unnamed.ImageBinder;
import unnamed.OrdersActionListener;
import unnamed.OrdersAdapter;
import unnamed.OrdersCard;
import unnamed.OrdersClickListener;
import unnamed.OrdersPresenter;

/** Card showing information about the app's orders. */
public class OrdersCardAndroidView extends BaseCard implements OrdersCard {
  private ListView listView;
  private Button actionButton;

  public OrdersCardAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    listView = (ListView) findViewById(R.id.orders_list);
    actionButton = (Button) findViewById(R.id.action_button);
    // The button label is also set as its content description, so it is read out the same way it
    // is shown.
    actionButton.setText(R.string.orders_more_info_action);
    actionButton.setContentDescription(getContext().getString(R.string.orders_more_info_action));
    setTitleResource(R.string.orders_card_title);
    setIconResource(R.drawable.ic_cards_info_golden);
    setDescriptionResource(R.string.orders_card_summary);
    TextView title = (TextView) findViewById(R.id.info_title);
    title.setText(R.string.orders_commerce_account);
  }

  @Override
  public final void bind(OrdersPresenter presenter) {
    setOnClickListener(new OrdersClickListener(presenter));
    actionButton.setOnClickListener(new OrdersActionListener(presenter));
  }

  @Override
  public final void setAdapter(OrdersAdapter adapter) {
    listView.setAdapter(adapter);
    ImageBinder.setupList(listView);
  }

  /**
   * Card clicks and button clicks both call presenter.onAction, so they behave the same.
   */
  public static final void onCardClick(OrdersPresenter presenter) {
    presenter.onAction();
  }

  public static final void onActionClick(OrdersPresenter presenter) {
    presenter.onAction();
  }
}
