/*
 * Forwards each tap on the ratings card, whatever view was clicked, to RatingsCardAndroidView's
 * static notifyCardTapped with the presenter given at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.RatingsCardAndroidView;

/** A tap on the ratings card. */
public final class CardTapListener implements View.OnClickListener {
    private final RatingsCardPresenter listener;

    public CardTapListener(RatingsCardPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        RatingsCardAndroidView.notifyCardTapped(listener);
    }
}
