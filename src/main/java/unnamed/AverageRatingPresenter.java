package unnamed;

/** The tiny card of the app's average rating. */
final class AverageRatingPresenter extends TinyCardPresenter<AverageRatingCard, Double> {
    AverageRatingPresenter(ScreenState state) {
        super(state);
    }

    @Override
    protected void display(AverageRatingCard view, Double rating) {
        if (rating != null) {
            view.setRating(rating);
        }
    }

    @Override
    public void onAction() {
        state.ratings.onAction();
    }
}
