/*
 * Holds one row's experiment and hands it to the card's presenter on click.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.ListingExperimentsCardAndroidView;

/** A tap on one experiment's row of the listing experiments card. */
public final class ListingRowListener implements View.OnClickListener {
    private final ListingExperimentsCardAndroidView card;
    private final ListingExperiment experiment;

    public ListingRowListener(ListingExperimentsCardAndroidView card, ListingExperiment experiment) {
        this.card = card;
        this.experiment = experiment;
    }

    @Override
    public void onClick(View view) {
        // The presenter maps the experiment back by its index in its own list, so it must be an
        // element of that list.
        card.presenter.onExperimentClick(experiment);
    }
}
