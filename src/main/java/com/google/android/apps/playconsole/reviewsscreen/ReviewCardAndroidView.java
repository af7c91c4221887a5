/*
 * Shows one review as a card: author, date, the comment with its Android version, an optional
 * developer reply, an optional earlier version of the review, the avatar and the star rating.
 * onFinishInflate looks up the child views once and keeps them in fields. bind needs those fields,
 * so it must run after inflation. bind fills the views from a Review, and its two flags choose
 * whether the reply body and the history body start expanded or collapsed.
 */
package com.google.android.apps.playconsole.reviewsscreen;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.widgets.RatingsStarsRepresentation;

import unnamed.DateFormats;
import unnamed.ImageBinder;
import unnamed.CivilDate;
import unnamed.Review;
import unnamed.ReviewCardView;

public final class ReviewCardAndroidView extends CardView implements ReviewCardView {

  private TextView authorView;
  private TextView dateView;
  private TextView bodyView;

  private LinearLayout replyContainer;
  private TextView replyAuthorView;
  private TextView replyBodyView;
  private ImageView replyToggleIcon;

  private LinearLayout historyContainer;
  private TextView editAuthorView;
  private TextView editBodyView;
  private ImageView editToggleIcon;

  private RatingsStarsRepresentation ratingStars;
  private ImageView avatarView;

  public ReviewCardAndroidView(Context context) {
    super(context);
  }

  public ReviewCardAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ReviewCardAndroidView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();
    // Each lookup runs once, after the layout's children exist. Every field used by bind comes
    // from here, so binding before inflation finishes would fail on null fields.
    authorView = (TextView) findViewById(R.id.comment_author);
    dateView = (TextView) findViewById(R.id.comment_date);
    bodyView = (TextView) findViewById(R.id.comment_body);

    replyContainer = (LinearLayout) findViewById(R.id.reply_container);
    replyAuthorView = (TextView) findViewById(R.id.reply_author);
    replyBodyView = (TextView) findViewById(R.id.reply_body);
    replyToggleIcon = (ImageView) findViewById(R.id.reply_toggle);

    historyContainer = (LinearLayout) findViewById(R.id.version_history_container);
    editAuthorView = (TextView) findViewById(R.id.version_history_author);
    editToggleIcon = (ImageView) findViewById(R.id.version_history_toggle);
    editBodyView = (TextView) findViewById(R.id.version_history_body);

    ratingStars = (RatingsStarsRepresentation) findViewById(R.id.ratings_stars);
    avatarView = (ImageView) findViewById(R.id.review_author_avatar);

    findViewById(R.id.comment_profile_badge);
    findViewById(R.id.comment_options);
  }

  @Override
  public final void bind(Review review, boolean replyVisible, boolean editVisible) {
    authorView.setText(review.getAuthorName());
    // The accessibility description comes from a format string with the author name inserted, so
    // screen readers hear more than the bare name.
    authorView.setContentDescription(getResources().getString(
                R.string.review_comment_author_content, review.getAuthorName()));

    // One CivilDate, built from the millisecond timestamp, feeds both the visible date and its
    // longer accessibility form, so the two always agree.
    CivilDate date = new CivilDate(review.getTimestampMillis());
    dateView.setText(DateFormats.formatDate(date, getResources()));
    dateView.setContentDescription(DateFormats.formatDateForAccessibility(date, getResources()));

    if (review.hasReply()) {
      // The user's text goes through Html.escapeHtml before it is put into the resource string.
      // Html.fromHtml then renders only the markup in the resource, and any tags in the review
      // show as literal text. The comment's Android version is the second format argument.
      bodyView.setText(Html.fromHtml(getResources().getString(
                  R.string.reviews_review_comment_android_version,
                  Html.escapeHtml(review.getComment().getText()),
                  review.getComment().getAndroidVersion())));
      // Both branches set the reply container's visibility, so each bind overrides whatever an
      // earlier bind left behind.
      replyContainer.setVisibility(VISIBLE);
      replyAuthorView.setText(getResources().getString(R.string.reviews_review_reply_author,
          review.getReply().getAuthorName()));
      replyBodyView.setText(Html.fromHtml(getResources().getString(
                  R.string.reviews_review_comment_android_version,
                  Html.escapeHtml(review.getReply().getText()),
                  review.getReply().getAndroidVersion())));

      // Expanded shows an up chevron and a visible body. Collapsed shows a down chevron and sets
      // the body to GONE, so it takes no layout space.
      if (replyVisible) {
        replyToggleIcon.setImageResource(R.drawable.ic_chevron_up_black_24dp);
        replyBodyView.setVisibility(View.VISIBLE);
      } else {
        replyToggleIcon.setImageResource(R.drawable.ic_chevron_down_black_24dp);
        replyBodyView.setVisibility(View.GONE);
      }
    } else {
      // The comment is formatted exactly as in the reply branch, so the body looks the same
      // whether or not a reply exists.
      bodyView.setText(Html.fromHtml(getResources().getString(
                  R.string.reviews_review_comment_android_version,
                  Html.escapeHtml(review.getComment().getText()),
                  review.getComment().getAndroidVersion())));
      replyContainer.setVisibility(GONE);
    }

    if (review.hasHistory()) {
      historyContainer.setVisibility(VISIBLE);

      // The "original review" line shows the date of the history entry, not the date of the
      // current review.
      CivilDate originalDate = new CivilDate(review.getHistoryEntry().getTimestampMillis());
      editAuthorView.setText(getResources().getString(
                  R.string.reviews_original_review_author,
                  DateFormats.formatDate(originalDate, getResources())));
      // The history text is set as plain text, without the Html escaping and rendering used for
      // the comment and reply.
      editBodyView.setText(review.getHistoryEntry().getText());

      // editVisible drives the history section with the same chevron and visibility rule as
      // replyVisible.
      if (editVisible) {
        editToggleIcon.setImageResource(R.drawable.ic_chevron_up_black_24dp);
        editBodyView.setVisibility(View.VISIBLE);
      } else {
        editToggleIcon.setImageResource(R.drawable.ic_chevron_down_black_24dp);
        editBodyView.setVisibility(View.GONE);
      }

    } else {
      historyContainer.setVisibility(GONE);
    }

    // The avatar and rating are set on every bind, whether or not there is a reply or history.
    ImageBinder.loadImage(avatarView, review.getAuthorAvatar());
    ratingStars.setRating(review.getStarRating());
  }
}
