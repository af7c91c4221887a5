package unnamed;

/** The ratings card's presenter: the app's average rating, count and histogram, of all time. */
public final class RatingsCardPresenter {
    private final ScreenState state;
    private RatingsCard view;
    private RatingsHistogram histogram;

    public RatingsCardPresenter(ScreenState state) {
        this.state = state;
    }

    void bind(RatingsCard view) {
        this.view = view;
        view.setPresenter(this);
        if (histogram != null) {
            show(histogram);
        }
    }

    void show(RatingsHistogram histogram) {
        this.histogram = histogram;
        if (view != null) {
            view.setRating(histogram.getAverage());
            view.setCount(RatingsUtils.totalRatings(histogram));
            view.setHistogram(histogram);
        }
    }

    /** Opens the ratings screen. */
    public void onAction() {
        state.open(new RatingsScreenArgs(state.app, state.details()));
    }
}
