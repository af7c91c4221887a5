package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.widgets.RatingsStarsRepresentation;

/** The reviews card's rows: the newest reviews, each with its stars, author, date and text. */
public final class ReviewsListAdapter extends BaseAdapter {
    /** The most reviews the card shows. */
    static final int MAX_REVIEWS = 3;
    private Review[] reviews = new Review[0];

    /** Shows the newest of the reviews, given newest first. */
    void setReviews(Review[] reviews) {
        this.reviews = reviews;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return Math.min(MAX_REVIEWS, reviews.length);
    }

    @Override
    public Review getItem(int position) {
        return reviews[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_screen_review_row, parent, false);
        }
        Review review = reviews[position];
        Review.Comment comment = review.userComment != null ? review.userComment : new Review.Comment();
        ((RatingsStarsRepresentation) row.findViewById(R.id.review_stars)).setRating(comment.starRating);
        ((TextView) row.findViewById(R.id.review_author)).setText(review.authorName);
        ((TextView) row.findViewById(R.id.review_date)).setText(
                DateFormats.formatDate(new CivilDate(review.lastModifiedTimeMillis)));
        ((TextView) row.findViewById(R.id.review_text)).setText(comment.text);
        return row;
    }
}
