/*
 * Linear layout that shows the app title and a formatted subtitle, and exposes its icon ImageView
 * so callers can load an image into it. The child views are looked up in onFinishInflate, so every
 * setter assumes inflation is done.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;

import unnamed.AppSubtitle;
import unnamed.AppTitleCard;
import unnamed.TextFormatter2;

/** The android Implementation for the title bar. */
public class AppTitleCardAndroidView extends LinearLayout implements AppTitleCard.View {
	private TextView titleView;
	private TextView subtitleView;
	private ImageView iconView;

	public AppTitleCardAndroidView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		titleView = (TextView) findViewById(R.id.app_title);
		subtitleView = (TextView) findViewById(R.id.app_subtitle);
		iconView = (ImageView) findViewById(R.id.app_icon);
	}

	/**
	 * Does nothing; the views keep whatever was last set on them.
	 */
	@Override
	public final void reset() {
	}

	@Override
	public final void setTitle(String title) {
		titleView.setText(title);
	}

	@Override
	public final void setSubtitle(AppSubtitle subtitle) {
		// The subtitle is rendered twice from the same AppSubtitle: once as the visible text, and
		// once as a separate content description for accessibility services.
		String formattedTitle = TextFormatter2.formatTitle(subtitle, getResources());
		String formattedDescription = TextFormatter2.formatDescription(subtitle, getResources());

		subtitleView.setText(formattedTitle);
		subtitleView.setContentDescription(formattedDescription);
	}

	@Override
	public final ImageView getIconView() {
		return iconView;
	}
}
