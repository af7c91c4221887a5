package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.apps.playconsole.settingsscreen.SettingsCardAndroidView;

/** Hands the app group dialog's choice, its result code, to the card's presenter. */
public final class AppGroupResultReceiver extends ResultReceiver {
  private final SettingsCardAndroidView card;

  public AppGroupResultReceiver(SettingsCardAndroidView card, Handler handler) {
    super(handler);
    this.card = card;
  }

  @Override
  protected void onReceiveResult(int appGroup, Bundle resultData) {
    card.presenter.onAppGroupSelected(appGroup);
  }
}
