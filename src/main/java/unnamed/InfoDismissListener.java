/*
 * Forwards a tap on the info message card's dismiss button to the presenter that the card holds.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.InfoMessageCardAndroidView;

/** The info message card's dismiss button. */
public final class InfoDismissListener implements View.OnClickListener {
    private final InfoMessageCardAndroidView card;

    public InfoDismissListener(InfoMessageCardAndroidView card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        // The presenter is read from the card at tap time, so the card must have it set before a
        // tap.
        card.presenter.onDismiss();
    }
}
