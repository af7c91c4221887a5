/*
 * Passes a click on the revenue card's button to RevenueCardAndroidView.notifyCardRetried with the
 * presenter it holds; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.RevenueCardAndroidView;

/** The revenue card's button. */
public final class RevenueActionListener implements View.OnClickListener {
    private final RevenueCardPresenter listener;

    public RevenueActionListener(RevenueCardPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        RevenueCardAndroidView.notifyCardRetried(listener);
    }
}
