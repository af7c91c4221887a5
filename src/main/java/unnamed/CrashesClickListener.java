/*
 * Hands every tap on the card to CrashesCardAndroidView's static onCardClick with the stored
 * CrashesPresenter; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.CrashesCardAndroidView;

/** A tap on the crashes card. */
public final class CrashesClickListener implements View.OnClickListener {
    private final CrashesPresenter listener;

    public CrashesClickListener(CrashesPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        CrashesCardAndroidView.onCardClick(listener);
    }
}
