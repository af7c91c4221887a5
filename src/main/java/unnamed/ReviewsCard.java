package unnamed;

/** The reviews card, as its presenter sees it. */
public interface ReviewsCard {
    void setPresenter(ReviewsCardPresenter listener);

    void setAdapter(ReviewsAdapter adapter);
}
