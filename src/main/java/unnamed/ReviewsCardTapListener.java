package unnamed;

import android.view.View;

/** A tap on the reviews card or its button. */
public final class ReviewsCardTapListener implements View.OnClickListener {
    private final ReviewsCardPresenter listener;

    public ReviewsCardTapListener(ReviewsCardPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onAction();
    }
}
