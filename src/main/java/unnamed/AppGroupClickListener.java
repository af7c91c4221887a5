package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.settingsscreen.SettingsCardAndroidView;

/** Opens the app group dialog of the card tapped, from the card itself. */
public final class AppGroupClickListener implements View.OnClickListener {
  private final SettingsCardAndroidView card;

  public AppGroupClickListener(SettingsCardAndroidView card) {
    this.card = card;
  }

  @Override
  public void onClick(View view) {
    card.showAppGroupDialog(SettingsClickListener.activityOf(card), card.presenter.appGroup);
  }
}
