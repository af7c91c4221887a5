/*
 * Passes a click to the presenter held by the notifications help card as a dismiss, reading the
 * card's presenter field at click time.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.NotificationsHelpCardAndroidView;

/** A dismiss on the notifications help card. */
public final class NotificationsDismissListener implements View.OnClickListener {
    private final NotificationsHelpCardAndroidView card;

    public NotificationsDismissListener(NotificationsHelpCardAndroidView card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        card.presenter.onDismiss();
    }
}
