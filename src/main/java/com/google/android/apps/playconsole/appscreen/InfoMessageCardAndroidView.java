/*
 * Dismissable info-message card. bind stores the presenter. showMessage fills in the title and
 * body, and shows or hides an action button depending on whether the message has actions. Views
 * are looked up on every showMessage call rather than cached. The dismiss listener is attached at
 * inflation and receives this view.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.apps.playconsole.R;

import unnamed.InfoActionListener;
import unnamed.InfoDismissListener;
import unnamed.InfoItemListener;
import unnamed.InfoMessage;
import unnamed.InfoMessagePresenter;

/** An Android implementation of the Info Message card. */
public class InfoMessageCardAndroidView extends CardView
		implements InfoMessagePresenter.View {
	public InfoMessagePresenter presenter;

	public InfoMessageCardAndroidView(Context context) {
		super(context);
	}

	public InfoMessageCardAndroidView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InfoMessageCardAndroidView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		findViewById(R.id.dismiss_button).setOnClickListener(new InfoDismissListener(this));
	}

	@Override
	public final void bind(InfoMessagePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void showMessage(InfoMessage message) {
		TextView titleView = (TextView) findViewById(R.id.info_message_title);
		TextView bodyView = (TextView) findViewById(R.id.info_body);
		View itemView = findViewById(R.id.info_item);
		View actionDividerView = findViewById(R.id.action_divider);
		Button actionButton = (Button) findViewById(R.id.action_button);

		titleView.setText(message.getTitle());
		bodyView.setText(message.getBody());

		// A message with actions makes the item row clickable and shows the divider and the
		// button. The button is labelled with the custom label if there is one, otherwise with the
		// default more-info string. With no actions, the row stops being clickable and both are
		// set to GONE, collapsing their space.
		if (!message.getActions().isEmpty()) {
			itemView.setClickable(true);
			itemView.setOnClickListener(new InfoItemListener(this, message));
			actionDividerView.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.VISIBLE);
			String buttonText = message.hasCustomLabel() ? message.getCustomLabel()
					: getContext().getString(R.string.more_info);
			actionButton.setText(buttonText);
			actionButton.setOnClickListener(new InfoActionListener(this, message));
		} else {
			itemView.setClickable(false);
			actionDividerView.setVisibility(View.GONE);
			actionButton.setVisibility(View.GONE);
		}
	}
}
