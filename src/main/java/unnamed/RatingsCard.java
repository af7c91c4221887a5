package unnamed;

/** The ratings card, as its presenter sees it. */
public interface RatingsCard {
    void setPresenter(RatingsCardPresenter listener);

    void setRating(double rating);

    void setCount(long ratingCount);

    void setHistogram(RatingsHistogram histogram);
}
