/*
 * Hands each click to TinyCardsRowAndroidView.TinyCard's static notifyItemTapped hook with the
 * card's presenter; the clicked view is not consulted.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.TinyCardsRowAndroidView;

/** A tap on a tiny card. */
public final class TinyCardTapListener implements View.OnClickListener {
    private final TinyCardPresenter<?, ?> listener;

    public TinyCardTapListener(TinyCardPresenter<?, ?> listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        TinyCardsRowAndroidView.TinyCard.notifyItemTapped(listener);
    }
}
