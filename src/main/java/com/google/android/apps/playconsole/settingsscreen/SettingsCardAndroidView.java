/*
 * A settings card whose constructors inflate view_settings_card into it. onFinishInflate keeps the
 * toggle, title, subtitle and content container in fields. attach (or bind) links a presenter both
 * ways: the presenter gets this view, and it also becomes the toggle's change listener. setType
 * then sets up the card as one of nine kinds and throws for any other code. Case 1 reads
 * presenter.appGroup, so attach must run before it, and attach needs the toggle found by
 * onFinishInflate.
 */
package com.google.android.apps.playconsole.settingsscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.apps.playconsole.R;

import unnamed.TextFormatter;
import unnamed.AppGroupDialogFragment;
import unnamed.AppGroupResultReceiver;
import unnamed.AppGroupClickListener;
import unnamed.SettingsClickListener;
import unnamed.SettingsCardData;
import unnamed.SettingsCardPresenter;

/**
 * Settings card. By default displays a switch to enable or disable a setting. Can also display a
 * subtitle with more information.
 */
public class SettingsCardAndroidView extends CardView
    implements SettingsCardPresenter.SettingsCardView {

  private SwitchCompat toggle;
  private TextView titleView;
  private TextView subtitleView;
  private ViewGroup container;
  /**
   * Set by attach. setType case 1 and setChecked dereference it.
   */
  public SettingsCardPresenter presenter;

  public SettingsCardAndroidView(Context context) {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.view_settings_card, this, true);
  }

  public SettingsCardAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.view_settings_card, this, true);
  }

  public SettingsCardAndroidView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.view_settings_card, this, true);
  }

  /** Shows the card's own title, if it has one, and attaches its presenter. */
  public final void bind(SettingsCardData data) {
    // A title of 0 means "no resource", so the title text is left unchanged.
    if (data.title != 0) {
      setTitle(getResources().getString(data.title));
    }
    attach(data.presenter);
  }

  /**
   * Attaches the presenter that controls this card.
   * @param presenter the presenter for this card.
   */
  public final void attach(SettingsCardPresenter presenter) {
    this.presenter = presenter;
    presenter.setView(this);
    // The presenter receives user changes to the toggle. This needs the toggle field set by
    // onFinishInflate.
    toggle.setOnCheckedChangeListener(presenter);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    toggle = findViewById(R.id.toggle);
    titleView = findViewById(R.id.settings_title);
    subtitleView = findViewById(R.id.subtitle_text);
    container = findViewById(R.id.settings_card_container);
  }

  @Override
  public final void setType(int type) {
    // In types 2 to 8, the title view is hidden and the two-argument setTitle puts the heading and
    // description into the toggle's own text, hiding the subtitle. Types 1 and 9 instead hide the
    // toggle and make the whole card clickable. Type 8 leaves the container's visibility as it
    // was.
    switch (type) {
      case 1:
        setTitle(getResources().getString(R.string.overview_card_notifications_title));
        hideToggle(false);
        // This subtitle is replaced straight away by setAppGroup, which shows the text for the
        // presenter's actual app group.
        showSubtitle(getResources().getString(R.string.card_notifications_app_settings_all));
        setAppGroup(presenter.appGroup);
        setOnClickListener(new SettingsClickListener(presenter));

        setContainerVisible(false);
        break;
      case 2:
        hideTitle(false);
        setTitle(
            getResources().getString(R.string.google_play_analytics_overview_title),
            getResources().getString(R.string.google_analytics_data_sharing_description)
        );
        setContainerVisible(false);
        break;
      case 3:
        hideTitle(false);
        setTitle(getResources().getString(R.string.third_party_analytics_overview_title),
            getResources().getString(R.string.third_party_analytics_description));
        setContainerVisible(false);
        break;
      case 4:
        hideTitle(false);
        setTitle(getResources().getString(R.string.card_admob_title),
            getResources().getString(R.string.card_admob_subtitle));
        setContainerVisible(false);
        break;
      case 5:
        hideTitle(false);
        setTitle(getResources().getString(R.string.card_admob_app_selector_title),
            getResources().getString(R.string.card_admob_app_selector_subtitle));
        container.removeAllViews();
        // Inflating with the container as the root attaches the spinner layout to it, so it
        // becomes child 0 and is what getContent returns.
        inflate(getContext(), R.layout.view_settings_card_spinner, container);
        break;
      case 6:
        hideTitle(false);
        setTitle(getResources().getString(R.string.card_firebase_title),
            getResources().getString(R.string.card_firebase_subtitle));
        setContainerVisible(false);
        break;
      case 7:
        hideTitle(false);
        setTitle(getResources().getString(R.string.card_realtime_database_title),
            getResources().getString(R.string.card_realtime_database_subtitle));
        setContainerVisible(false);
        break;
      case 8:
        hideTitle(false);
        setTitle(getResources().getString(R.string.card_sponsored_ads_title),
            getResources().getString(R.string.card_sponsored_ads_subtitle));
        break;
      case 9:
        setTitle(getResources().getString(R.string.card_firebase_composer_title));
        hideToggle(false);
        setContainerVisible(false);
        setOnClickListener(new AppGroupClickListener(this));
        break;
      default:
        throw new IllegalStateException("Unknown settings type: " + type);
    }
  }

  @Override
  public final <T> T getContent() {
    // The cast is unchecked, so a wrong type at the call site fails with ClassCastException there.
    // The method returns null when the container is empty.
    return (T) container.getChildAt(0);
  }

  @Override
  public final void setStatus(boolean isEnabled) {
    // Only the subtitle changes. The toggle state is set separately through setChecked.
    showSubtitle(getResources().getString(
        isEnabled ? R.string.card_notifications_subtitle_on
        : R.string.card_notifications_subtitle_off));
  }

  @Override
  public final void showAppGroupDialog(Activity activity, int appGroup) {
    // Display dialog with appropriate state from appGroup.
    AppGroupResultReceiver appGroupResultReceiver = new AppGroupResultReceiver(this, null);
    AppGroupDialogFragment dialog = new AppGroupDialogFragment();
    Bundle args = new Bundle();
    args.putParcelable("resultReceiver", appGroupResultReceiver);
    args.putInt("appGroupSetting", appGroup);
    dialog.setArguments(args);
    dialog.show(activity.getFragmentManager(), AppGroupDialogFragment.class.getName());
  }

  @Override
  public final void setAppGroup(int appGroup) {
    // 0 shows the "all apps" text and 1 shows the "some apps" text. Any other value throws.
    switch (appGroup) {
      case 0:
        showSubtitle(getResources().getString(R.string.card_notifications_app_settings_all));
        break;
      case 1:
        showSubtitle(getResources().getString(R.string.card_notifications_app_settings_some));
        break;
      default:
        throw new IllegalStateException("Unknown app group: " + appGroup);
    }
  }

  @Override
  public final void setChecked(boolean isChecked) {
    // Prevent presenter callback from being triggered.
    if (isChecked != toggle.isChecked()) {
      toggle.setOnCheckedChangeListener(null);
      toggle.setChecked(isChecked);
      toggle.setOnCheckedChangeListener(presenter);
    }
  }

  @Override
  public final void setVisible(boolean isVisible) {
    setVisibility(isVisible ? VISIBLE : GONE);
  }

  @Override
  public final void setContainerVisible(boolean isVisible) {
    container.setVisibility(isVisible ? VISIBLE : GONE);
  }

  @Override
  public final boolean isChecked() {
    return toggle.isChecked();
  }

  @Override
  public final boolean isCardEnabled() {
    // This reports the card view's enabled state, not the toggle's.
    return isEnabled();
  }

  @Override
  public final void setToggleEnabled(boolean isEnabled) {
    toggle.setEnabled(isEnabled);
  }

  private void setTitle(String heading) {
    titleView.setText(heading);
  }

  private void setTitle(String heading, CharSequence sub) {
    // The heading is styled with one text style, joined to the description by a newline, and the
    // whole is wrapped in a second style. The result becomes the toggle's label.
    toggle.setText(TextFormatter.applyStyle(getContext(), 2131886357,
        TextFormatter.applyStyle(getContext(), 2131886356, heading), "\n", sub));

    subtitleView.setVisibility(View.GONE);
  }

  private void showSubtitle(String subtitle) {
    subtitleView.setVisibility(View.VISIBLE);
    subtitleView.setText(subtitle);
  }

  /**
   * The argument is not read; each call hides the title view.
   */
  private void hideTitle(boolean isHidden) {
    titleView.setVisibility(View.GONE);
  }

  /**
   * The argument is not read; each call hides the toggle.
   */
  private void hideToggle(boolean isHidden) {
    toggle.setVisibility(View.GONE);
  }
}
