/*
 * Passes a tap on the listing experiments card's button to the card view's static action handler,
 * along with the presenter given at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.ListingExperimentsCardAndroidView;

/** The listing experiments card's button. */
public final class ExperimentsActionListener implements View.OnClickListener {
    private final ListingExperimentsPresenter listener;

    public ExperimentsActionListener(ListingExperimentsPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The tapped view is ignored.
        ListingExperimentsCardAndroidView.onActionClick(listener);
    }
}
