package unnamed;

/** The star rows of the new-reviews card, as ReviewSettings drives them. */
public interface NewReviewsSettingsView {
  void setSettings(ReviewSettings settings);

  boolean isSettingChecked(int star);

  void setSettingChecked(int star, boolean isChecked);
}
