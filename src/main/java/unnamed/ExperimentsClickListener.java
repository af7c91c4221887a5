/*
 * Passes a tap on the listing experiments card to the card view's static card handler, along with
 * the presenter given at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.ListingExperimentsCardAndroidView;

/** A tap on the listing experiments card. */
public final class ExperimentsClickListener implements View.OnClickListener {
    private final ListingExperimentsPresenter listener;

    public ExperimentsClickListener(ListingExperimentsPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The tapped view is ignored.
        ListingExperimentsCardAndroidView.onCardClick(listener);
    }
}
