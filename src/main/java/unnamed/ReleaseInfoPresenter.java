/*
 * Shows a release on the tiny card after ReleaseTracksAdapter.toRelease converts it, and hands the
 * card's action to the screen state's release tracks.
 */
package unnamed;

/** The tiny card of the app's latest production release. */
final class ReleaseInfoPresenter extends TinyCardPresenter<ReleaseInfoCard, AppReleasesResponse.Release> {
    ReleaseInfoPresenter(ScreenState state) {
        super(state);
    }

    @Override
    protected void display(ReleaseInfoCard view, AppReleasesResponse.Release release) {
        // A null release leaves the card unchanged.
        if (release != null) {
            view.setRelease(ReleaseTracksAdapter.toRelease(release));
        }
    }

    @Override
    public void onAction() {
        state.releaseTracks.onAction();
    }
}
