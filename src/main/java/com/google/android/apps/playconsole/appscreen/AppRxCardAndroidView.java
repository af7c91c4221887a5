/*
 * Card view that turns an AppRxStatus into a title, a message, an icon and a background colour,
 * and reveals its container only when there is something to show. onFinishInflate caches the child
 * views, so bind must run after inflation. bind picks the text from the ordinal of the status
 * state, or for other states from the timestamp and the status flags. It then copies the resulting
 * CardContent into the views.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.apps.playconsole.R;

import unnamed.AppRxCard;
import unnamed.AppRxContentBuilder;
import unnamed.AppRxStatus;
import unnamed.AppRxUtils;
import unnamed.CardContent;
import unnamed.CivilDate;
import unnamed.ColorStateLists;
import unnamed.DateFormats;

/** AppRxCard Implementation for Android. */
public class AppRxCardAndroidView extends CardView implements AppRxCard {
	/**
	 * bind only ever makes this visible, and only when it has produced a CardContent.
	 */
	private LinearLayout container;
	private TextView titleView;
	private TextView messageView;
	private ImageView iconView;

	public AppRxCardAndroidView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		container = (LinearLayout) findViewById(R.id.container);
		titleView = (TextView) findViewById(R.id.title);
		messageView = (TextView) findViewById(R.id.message);
		iconView = (ImageView) findViewById(R.id.icon);
	}

	@Override
	public final void bind(AppRxStatus status) {
		Resources resources = getResources();
		AppRxContentBuilder builder = new AppRxContentBuilder();
		CardContent content = null;

		// Dispatch is on the enum ordinal, so reordering the state enum's constants would change
		// which branch runs. Ordinals 6, 3 and 4 take their message text straight from the status,
		// and every other ordinal falls to the timestamp-based default.
		switch (status.getState().ordinal()) {
		case 6:
			builder.title = resources.getString(R.string.app_rx_banned);
			builder.text = status.getMessage();
			content = builder.build();
			break;
		case 3:
			builder.title = resources.getString(R.string.app_rx_revoked);
			builder.text = status.getMessage();
			content = builder.build();
			break;
		case 4:
			builder.title = resources.getString(R.string.app_rx_rejected);
			builder.text = status.getMessage();
			content = builder.build();
			break;
		default:
			// With a zero timestamp nothing is built and content stays null. Otherwise the
			// timestamp is formatted once into a date string and a time string, which each branch
			// below passes as format arguments.
			if (status.getTimestamp() != 0L) {
				CivilDate date = new CivilDate(status.getTimestamp());
				String dateString = DateFormats.formatDate(date);
				String timeString = DateFormats.formatTime(date);

				// Flags are checked in priority order: rejected wins over suspended, which wins
				// over scheduled. If none match, content stays null. Rejected and scheduled build
				// CardContent directly so they can pick their own icon and colour, while suspended
				// uses the builder's build().
				if (status.isRejected()) {
					builder.title = resources.getString(R.string.app_rx_rejected_on);
					builder.text = resources.getString(R.string.app_rx_rejected_on_description,
							dateString, timeString);
					content = new CardContent(builder.title, builder.text,
							R.drawable.ic_sync_problem, R.color.rx_failure);
				} else if (status.isSuspended()) {
					builder.title = resources.getString(R.string.app_rx_suspended_on);
					builder.text = resources.getString(R.string.app_rx_suspended_on_description,
							dateString, timeString);
					content = builder.build();
				} else if (status.getDuration() != 0L && AppRxUtils.isActive(status)) {
					builder.title = resources.getString(R.string.app_rx_scheduled);
					builder.text = resources.getString(R.string.app_rx_scheduled_description,
							dateString, timeString);
					content = new CardContent(builder.title, builder.text,
							R.drawable.ic_access_time, R.color.rx_future);
				}
			}
			break;
		}

		// A null content skips every view update.
		if (content != null) {
			titleView.setText(content.title);
			// The message view is revealed only when there is text to put in it.
			if (content.text != null) {
				messageView.setVisibility(View.VISIBLE);
				messageView.setText(content.text);
			}
			iconView.setImageResource(content.iconRes);
			// colorRes is a resource id, resolved against the current context before it is applied
			// as the card background.
			setCardBackgroundColor(ColorStateLists.getColor(getContext(), content.colorRes));
			container.setVisibility(View.VISIBLE);
		}
	}
}
