package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.applist.PinnedHelpItemAndroidView;

/** A tap on the pinned-apps help card's button dismisses the card. */
public final class HelpItemClickListener implements View.OnClickListener {
    private final PinnedHelpItemAndroidView view;

    public HelpItemClickListener(PinnedHelpItemAndroidView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        view.presenter.dismiss();
    }
}
