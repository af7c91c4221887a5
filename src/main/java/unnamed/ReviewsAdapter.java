package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.reviewsscreen.ReviewCardAndroidView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows review items as review cards, in the reviews screen's list and in the dashboard's reviews
 * card. A tap on a row opens the review when a presenter is set; a tap on its reply or first
 * version expands or collapses it; the last row asks the listener for the next page, once until
 * the adapter is released.
 */
public final class ReviewsAdapter extends BaseAdapter {
  /** Asks the presenter for the page after the reviews the view shows. */
  public static final class Listener {
    private final ReviewsPresenter.View view;
    private final ReviewsPresenter presenter;

    public Listener(ReviewsPresenter.View view, ReviewsPresenter presenter) {
      this.view = view;
      this.presenter = presenter;
    }

    void onLastRowShown() {
      presenter.loadNextPage(view.getReviewCount());
    }
  }

  public final ReviewItemFactory factory;
  public final List<ReviewItem> items = new ArrayList<>();
  /** Opens a review when its row is tapped; null where the rows only show. */
  public ReviewsPresenter presenter;
  private final LayoutInflater inflater;
  private Listener listener;
  private boolean pageRequested;

  public ReviewsAdapter(ReviewItemFactory factory, Context context) {
    this.factory = factory;
    this.inflater = LayoutInflater.from(context);
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  /** Lets the last row ask for the next page again. */
  public void release() {
    pageRequested = false;
  }

  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ReviewCardAndroidView card = convertView != null ? (ReviewCardAndroidView) convertView
        : (ReviewCardAndroidView) inflater.inflate(R.layout.review_card, parent, false);
    // A recycled card no longer shows the item it showed.
    if (card.getTag() != null) {
      ((ReviewItem) card.getTag()).listener = null;
    }
    ReviewItem item = items.get(position);
    card.setTag(item);
    item.position = position;
    item.listener = (review, at) -> card.bind(review, item.replyVisible, item.editVisible);
    item.listener.bind(item.review, position);
    card.findViewById(R.id.reply_container).setOnClickListener(v -> item.toggleReply());
    card.findViewById(R.id.version_history_container).setOnClickListener(v -> item.toggleHistory());
    card.setOnClickListener(presenter == null ? null : v -> presenter.openReview(item.review));
    if (listener != null && !pageRequested && position == items.size() - 1) {
      pageRequested = true;
      listener.onLastRowShown();
    }
    return card;
  }
}
