package unnamed;

import java.util.stream.IntStream;

/** The stars of the new reviews that notify: shows those the preferences hold, sends those ticked. */
public final class ReviewSettings {
  /** Every star rating. */
  public static final int[] ALL = {1, 2, 3, 4, 5};
  private final SettingsPresenter owner;
  NewReviewsSettingsView view;

  ReviewSettings(SettingsPresenter owner) {
    this.owner = owner;
  }

  void show(int[] stars) {
    for (int star : ALL) {
      view.setSettingChecked(star, IntStream.of(stars).anyMatch(shown -> shown == star));
    }
  }

  /** A star was ticked or unticked by the user. */
  public void onStarChanged() {
    int[] ticked = IntStream.of(ALL).filter(view::isSettingChecked).toArray();
    owner.update(prefs -> prefs.reviewStars = ticked);
  }
}
