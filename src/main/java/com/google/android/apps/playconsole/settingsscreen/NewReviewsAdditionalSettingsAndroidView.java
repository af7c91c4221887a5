/*
 * Lists one row per star rating in ReviewSettings.ALL, each with a checkbox, inside a container
 * where the row for star n is child n-1. Tapping a row goes to a click listener that is given that
 * row's checkbox. Each checkbox change goes to one shared listener that is given this view.
 * setSettingChecked changes a box without notifying that listener, while isSettingChecked reads
 * the box directly.
 */
package com.google.android.apps.playconsole.settingsscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;

import unnamed.StarCheckedChangeListener;
import unnamed.ReviewSettings;
import unnamed.ToggleClickListener2;
import unnamed.NewReviewsSettingsView;

public class NewReviewsAdditionalSettingsAndroidView extends LinearLayout implements
    NewReviewsSettingsView {

  private ViewGroup container;
  public ReviewSettings settings;

  /**
   * One instance is created per view and reattached by setSettingChecked after each silent update.
   */
  private final CompoundButton.OnCheckedChangeListener checkedListener =
      new StarCheckedChangeListener(this);

  public NewReviewsAdditionalSettingsAndroidView(Context context, AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public NewReviewsAdditionalSettingsAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The accessibility texts are indexed by star - 1, so the array needs an entry for every star
    // in ALL.
    String[] rowDescriptions =
        getResources().getStringArray(R.array.notification_settings_text_array_for_accessibility);

    container = (ViewGroup) findViewById(R.id.new_reviews_settings_container);

    for (int star : ReviewSettings.ALL) {
      View row = rowAt(star);
      CheckBox checkBox = checkBoxAt(star);

      // The row's click listener is given the checkbox, so the tap target is the whole row.
      row.setOnClickListener(new ToggleClickListener2(checkBox));
      checkBox.setOnCheckedChangeListener(checkedListener);

      TextView streamNameText = row.findViewById(R.id.text_stream_name);
      // The label shows only the star number itself.
      streamNameText.setText(String.valueOf(star));
      row.setContentDescription(rowDescriptions[star - 1]);
    }
  }

  @Override
  public final void setSettings(ReviewSettings settings) {
    // The settings object is only stored here; no checkbox is updated.
    this.settings = settings;
  }

  @Override
  public final boolean isSettingChecked(int star) {
    return checkBoxAt(star).isChecked();
  }

  @Override
  public final void setSettingChecked(int star, boolean isChecked) {
    CheckBox checkBox = checkBoxAt(star);
    // Removing the listener around setChecked keeps this programmatic change from reaching
    // StarCheckedChangeListener. The same instance is then restored.
    checkBox.setOnCheckedChangeListener(null);
    checkBox.setChecked(isChecked);
    checkBox.setOnCheckedChangeListener(checkedListener);
  }

  private final CheckBox checkBoxAt(int star) {
    View row = rowAt(star);
    return row.findViewById(R.id.checkbox_container);
  }

  private final View rowAt(int rating) {
    // Star 1 maps to child 0. ViewGroup.getChildAt returns null for an index out of range, so a
    // star without a row makes the callers throw a NullPointerException.
    return container.getChildAt(rating - 1);
  }
}
