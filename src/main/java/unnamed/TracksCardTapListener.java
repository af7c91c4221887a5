/*
 * Passes a click on the card to ReleaseTracksCardAndroidView's static notifyCardTapped hook, with
 * the presenter fixed at construction rather than read from the view.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.ReleaseTracksCardAndroidView;

/** A tap on the release tracks card. */
public final class TracksCardTapListener implements View.OnClickListener {
    private final ReleaseTracksPresenter listener;

    public TracksCardTapListener(ReleaseTracksPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        ReleaseTracksCardAndroidView.notifyCardTapped(listener);
    }
}
