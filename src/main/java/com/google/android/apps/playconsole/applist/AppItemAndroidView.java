/*
 * Card for one app in the list, showing the title, formatted subtitle, icon and badge, plus a pin
 * toggle. The toggle's tint and accessibility text follow its checked state. The click listeners
 * are built once per view and attached only while it is in a window. Child views are looked up in
 * onFinishInflate, so the setters need inflation to be finished first.
 */
package com.google.android.apps.playconsole.applist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import com.google.android.apps.playconsole.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import unnamed.AppItemPresenter;
import unnamed.AppItemView;
import unnamed.AppSubtitle;
import unnamed.CardClickListener;
import unnamed.ColorStateLists;
import unnamed.CompatHelpers;
import unnamed.ImageBinder;
import unnamed.TextFormatter2;
import unnamed.ToggleClickListener;

public final class AppItemAndroidView extends CardView implements AppItemView {
    private final View.OnClickListener cardClickListener = new CardClickListener(this);
    private final View.OnClickListener toggleClickListener = new ToggleClickListener(this);
    private TextView titleView;
    private TextView subtitleView;
    private ImageView iconView;
    private ToggleButton toggleButton;
    private ImageView badgeView;
    public AppItemPresenter presenter;

    public AppItemAndroidView(Context context) {
        super(context);
    }

    public AppItemAndroidView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AppItemAndroidView(Context context, AttributeSet attributeSet, int paramInt) {
        super(context, attributeSet, paramInt);
    }

    protected final void onFinishInflate() {
        super.onFinishInflate();
        titleView = ((TextView) findViewById(R.id.app_title));
        subtitleView = ((TextView) findViewById(R.id.app_subtitle));
        iconView = ((ImageView) findViewById(R.id.app_icon));
        toggleButton = ((ToggleButton) findViewById(R.id.pin_toggle));
        badgeView = ((ImageView) findViewById(R.id.app_badge));
        Drawable drawable = toggleButton.getBackground();
        ColorStateList colorStateList = ColorStateLists.getColorStateList(getContext(), R.color.pin_toggle_tint);
        // mutate keeps the tint from spreading to other views that share this background's
        // drawable state. The wrapped result is set back because wrapping may return a different
        // object.
        drawable = drawable.mutate();
        drawable = CompatHelpers.wrap(drawable);
        CompatHelpers.setTintList(drawable, colorStateList);
        toggleButton.setBackground(drawable);
        ImageBinder.expandTouchTarget(toggleButton, R.dimen.pin_toggle_touch_padding);
    }

    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listeners are set on attach and cleared on detach, so a detached card has no click
        // listeners.
        this.setOnClickListener(cardClickListener);
        toggleButton.setOnClickListener(toggleClickListener);
    }

    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.setOnClickListener(null);
        toggleButton.setOnClickListener(null);
    }

    public final void setPresenter(AppItemPresenter appItemPresenter) {
        presenter = appItemPresenter;
    }

    public final void setTitle(CharSequence title) {
        titleView.setText(title);
        // The title also serves as content description, and the toggle's description embeds it, so
        // that description is rebuilt.
        titleView.setContentDescription(title);
        updateToggleDescription();
    }

    public final void setSubtitle(AppSubtitle subtitle) {
        subtitleView.setText(TextFormatter2.format(subtitle, getResources()));
    }

    public final void setChecked(boolean check) {
        toggleButton.setChecked(check);
        // Pinned items get a different title text appearance. The toggle description is rebuilt
        // because it depends on the checked state.
        int color = check ? R.style.AppListTitle_Pinned : R.style.AppListTitle;
        CompatHelpers.setTextAppearance(titleView, color);
        updateToggleDescription();
    }

    public final void setToggleEnabled(boolean clickable) {
        toggleButton.setEnabled(clickable);
    }

    public final void setIconUri(Uri iconUri) {
        Picasso imageLoader = Picasso.with(getContext());
        // A null uri loads the placeholder itself; in either case the placeholder shows while
        // loading.
        RequestCreator imageRequest = (iconUri == null ? imageLoader.load(R.drawable.ic_app_placeholder) : imageLoader.load(iconUri)).placeholder(R.drawable.ic_app_placeholder);
        // noFade shows the loaded image without a fade-in, and into with a null callback reports
        // nothing back.
        imageRequest.noFade();
        imageRequest.into(iconView, null);
    }

    public final void setBadgeVisible(boolean visible) {
        // INVISIBLE, not GONE, keeps the badge's space, so the layout doesn't shift.
        badgeView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private final void updateToggleDescription() {
        // Reads the current checked state and title text, so it has to run after either one
        // changes. Checked with title X gives the unpin string formatted with X; unchecked gives
        // the pin string.
        toggleButton.setContentDescription(this.getResources().getString(toggleButton.isChecked() ? R.string.app_list_unpin_description : R.string.app_list_pin_description, titleView.getText()));
    }
}
