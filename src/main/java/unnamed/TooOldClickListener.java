/*
 * Calls onAction on the card's presenter as read at click time, so a presenter set after this
 * listener is built still gets the tap.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.AppTooOldWarningCardAndroidView;

/** A tap on the "app too old" card. */
public final class TooOldClickListener implements View.OnClickListener {
    private final AppTooOldWarningCardAndroidView card;

    public TooOldClickListener(AppTooOldWarningCardAndroidView card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        card.presenter.onAction();
    }
}
