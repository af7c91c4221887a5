/*
 * Card that lists the most recent reviews for an app. After inflation it sets a caption, title,
 * icon and action label. setPresenter attaches one shared tap listener to both the card and its
 * action button, and setAdapter fills the list. reportIfVisible starts a reviews load and records
 * an event, but only once the presenter reports that it is ready.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;

import unnamed.CardAndroidView;
import unnamed.ReviewsCardPresenter;
import unnamed.ReviewsCardTapListener;
import unnamed.ReviewsCard;
import unnamed.ReviewsAdapter;
import unnamed.ReviewsRequest;
import unnamed.ImageBinder;

/**
 * Card showing a portion of the most recent reviews found for a given app.
 */
public class ReviewsCardAndroidView extends CardAndroidView implements ReviewsCard {
  private ListView reviewsList;

  public ReviewsCardAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ((TextView) findViewById(R.id.section_title)).setText(R.string.most_recent_ratings_caption);
    reviewsList = (ListView) findViewById(R.id.reviews_list);

    setTitle(R.string.reviews_card_title);
    setIcon(R.drawable.quantum_ic_comment_black_24);
    setActionLabel(R.string.reviews_card_action);
  }

  @Override
  public final void setPresenter(ReviewsCardPresenter listener) {
    // One listener instance serves both targets, so tapping the button and tapping the card behave
    // identically.
    ReviewsCardTapListener tapListener = new ReviewsCardTapListener(listener);
    ((Button) findViewById(R.id.action)).setOnClickListener(tapListener);
    setOnClickListener(tapListener);
  }

  @Override
  public final void setAdapter(ReviewsAdapter adapter) {
    reviewsList.setAdapter(adapter);
    // Runs after setAdapter, so the list already has its adapter.
    ImageBinder.setupList(reviewsList);
  }

  /** Loads the reviews and tracks the event once the presenter is ready. */
  public static final void reportIfVisible(ReviewsCardPresenter listener) {
    // When the presenter is not ready, nothing happens: no load is requested and no event is
    // tracked.
    if (listener.isReady()) {
      // The request is built from the presenter's app package and tracking id, read directly from
      // its fields.
      listener.reviewsService.load(new ReviewsRequest(listener.appPackage, listener.trackingId));
      // The event is recorded with code 114 and the same tracking id used for the request.
      listener.tracker.trackEvent(114, listener.trackingId);
    }
  }
}
