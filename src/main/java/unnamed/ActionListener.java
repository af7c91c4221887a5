/*
 * Passes the ratings card button's click to RatingsCardAndroidView, which asks the held presenter
 * to retry the card.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.RatingsCardAndroidView;

/** The ratings card's button. */
public final class ActionListener implements View.OnClickListener {
    private final RatingsCardPresenter listener;

    public ActionListener(RatingsCardPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        RatingsCardAndroidView.notifyCardRetried(listener);
    }
}
