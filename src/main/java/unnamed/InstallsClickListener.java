/*
 * Hands a tap on the installs card to the card view's static onCardClick, with the CardActions
 * given at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.InstallsCardAndroidView;

/** A tap on the installs card. */
public final class InstallsClickListener implements View.OnClickListener {
    private final CardActions listener;

    public InstallsClickListener(CardActions listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        InstallsCardAndroidView.onCardClick(listener);
    }
}
