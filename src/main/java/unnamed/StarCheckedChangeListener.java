package unnamed;

import android.widget.CompoundButton;

import com.google.android.apps.playconsole.settingsscreen.NewReviewsAdditionalSettingsAndroidView;

/** Tells the star rows' settings that the user ticked or unticked a star. */
public final class StarCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  private final NewReviewsAdditionalSettingsAndroidView view;

  public StarCheckedChangeListener(NewReviewsAdditionalSettingsAndroidView view) {
    this.view = view;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    view.settings.onStarChanged();
  }
}
