/*
 * Passes a click to the presenter held by the notifications help card, reading the card's
 * presenter field at click time, not at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.NotificationsHelpCardAndroidView;

/** A click on the notifications help card. */
public final class NotificationsClickListener implements View.OnClickListener {
    private final NotificationsHelpCardAndroidView card;

    public NotificationsClickListener(NotificationsHelpCardAndroidView card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        card.presenter.onClick();
    }
}
