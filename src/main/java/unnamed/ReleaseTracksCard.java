package unnamed;

/** The release tracks card, as its presenter sees it. */
public interface ReleaseTracksCard {
    void setPresenter(ReleaseTracksPresenter listener);

    void setAdapter(ReleaseTracksAdapter adapter);
}
