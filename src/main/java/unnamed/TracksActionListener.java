/*
 * Passes a click on the card's button to ReleaseTracksCardAndroidView's static notifyCardRetried
 * hook, with the presenter fixed at construction; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.playconsole.appscreen.ReleaseTracksCardAndroidView;

/** The release tracks card's button. */
public final class TracksActionListener implements View.OnClickListener {
    private final ReleaseTracksPresenter listener;

    public TracksActionListener(ReleaseTracksPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        ReleaseTracksCardAndroidView.notifyCardRetried(listener);
    }
}
