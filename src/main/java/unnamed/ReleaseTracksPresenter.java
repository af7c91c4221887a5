package unnamed;

/** The release tracks card's presenter: the latest release of each track. */
public final class ReleaseTracksPresenter {
    private final ScreenState state;
    private final ReleaseTracksAdapter adapter = new ReleaseTracksAdapter();

    public ReleaseTracksPresenter(ScreenState state) {
        this.state = state;
    }

    void bind(ReleaseTracksCard view) {
        view.setPresenter(this);
        view.setAdapter(adapter);
    }

    void show(AppReleasesResponse.Release[] releases) {
        adapter.setReleases(releases);
    }

    /** Opens the releases screen. */
    public void onAction() {
        state.open(new ReleasesScreenArgs(state.app, state.details()));
    }
}
