/*
 * Help card about notifications, whose title and text depend on the presenter's enabled flag.
 * Click and dismiss listeners are attached at inflation and receive this view. bind stores the
 * presenter and then sets up the card content.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.google.android.apps.playconsole.R;

import unnamed.ImageBinder;
import unnamed.NotificationsClickListener;
import unnamed.NotificationsDismissListener;
import unnamed.NotificationsHelpPresenter;

/** The Android implementation of the notifications help card. */
public class NotificationsHelpCardAndroidView extends CardView implements NotificationsHelpPresenter.View {
	public NotificationsHelpPresenter presenter;

	public NotificationsHelpCardAndroidView(Context context) {
		super(context);
	}

	public NotificationsHelpCardAndroidView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NotificationsHelpCardAndroidView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setOnClickListener(new NotificationsClickListener(this));
		findViewById(R.id.notifications_dismiss_button).setOnClickListener(new NotificationsDismissListener(this));
	}

	@Override
	public final void bind(NotificationsHelpPresenter presenter) {
		this.presenter = presenter;
		// enabled picks either the enabled or the disabled title-and-text pair. Both cases use the
		// same help icon and pass true as the last setupCard argument, whereas the too-old card
		// passes false.
		boolean enabled = presenter.enabled;
		ImageBinder.setupCard(this,
				enabled ? R.string.notifications_help_enabled_title
						: R.string.notifications_help_disabled_title,
				enabled ? R.string.notifications_help_enabled_text
						: R.string.notifications_help_disabled_text,
				R.drawable.ic_help_outline, true);
	}
}
