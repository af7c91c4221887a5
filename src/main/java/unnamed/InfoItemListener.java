package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.InfoMessageCardAndroidView;

/** A tap on the info message card's message: opens the message's link. */
public final class InfoItemListener implements View.OnClickListener {
    private final InfoMessageCardAndroidView card;
    private final InfoMessage message;

    public InfoItemListener(InfoMessageCardAndroidView card, InfoMessage message) {
        this.card = card;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        card.presenter.onAction(message);
    }
}
