/*
 * Passes each button tap, whatever view was clicked, to CrashesCardAndroidView's static
 * onActionClick along with the CrashesPresenter given at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.CrashesCardAndroidView;

/** The crashes card's button. */
public final class CrashesActionListener implements View.OnClickListener {
    private final CrashesPresenter listener;

    public CrashesActionListener(CrashesPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        CrashesCardAndroidView.onActionClick(listener);
    }
}
