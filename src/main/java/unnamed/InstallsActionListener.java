/*
 * Hands a tap on the installs card's button to the card view's static onActionClick, with the
 * CardActions given at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.InstallsCardAndroidView;

/** The installs card's button. */
public final class InstallsActionListener implements View.OnClickListener {
    private final CardActions listener;

    public InstallsActionListener(CardActions listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        InstallsCardAndroidView.onActionClick(listener);
    }
}
