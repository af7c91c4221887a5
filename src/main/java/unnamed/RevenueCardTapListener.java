/*
 * Passes a tap on the revenue card to RevenueCardAndroidView.notifyCardTapped with the presenter
 * it holds; the tapped view itself is not used.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.RevenueCardAndroidView;

/** A tap on the revenue card. */
public final class RevenueCardTapListener implements View.OnClickListener {
    private final RevenueCardPresenter listener;

    public RevenueCardTapListener(RevenueCardPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        RevenueCardAndroidView.notifyCardTapped(listener);
    }
}
