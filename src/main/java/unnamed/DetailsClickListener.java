package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.RevenueCardAndroidView;

/** A tap on the revenue card's figures: acts as a tap on the card. */
public final class DetailsClickListener implements View.OnClickListener {
    private final RevenueCardAndroidView card;

    public DetailsClickListener(RevenueCardAndroidView card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        card.performClick();
    }
}
