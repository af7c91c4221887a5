/*
 * Displays a single review, a reply composer and the developer's earlier reply, driven by the
 * presenter through the ReviewDetailsView interface. All child views are bound once in
 * onFinishInflate, and the click, refresh and focus listeners there call back with this view. Two
 * ViewAnimators hold the screen states. contentAnimator switches between the reply input (child 0)
 * and the sending display (child 1). footerAnimator switches between loading (0), error (1) and
 * content (2). A send is expected to call showSendingReply and later onReplySendFinished, which
 * undoes the disabling. The share menu item builds its intent from fields held on the presenter.
 */
package com.google.android.apps.playconsole.reviewdetailsscreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.activity.IntentResultDispatcher;
import com.google.android.apps.playconsole.widgets.RatingsStarsRepresentation;

import unnamed.AnalyticsEvent;
import unnamed.AppDetails;
import unnamed.CivilDate;
import unnamed.ColorStateLists;
import unnamed.ConsoleEnvironment;
import unnamed.DateFormats;
import unnamed.ImageBinder;
import unnamed.LoadingIndicator;
import unnamed.MenuProvider;
import unnamed.ReplyFocusListener;
import unnamed.ReviewDetailsPresenter;
import unnamed.ReviewDetailsView;
import unnamed.ReviewLayoutClickListener;
import unnamed.ReviewLoadListener;
import unnamed.ReviewSendClickListener;
import unnamed.ReviewUtils;
import unnamed.Review;
import unnamed.ShareBuilder;
import unnamed.ShareIntents;

/**
 * Review details screen's android view.
 */
public final class ReviewDetailsScreenAndroidView extends LinearLayout
    implements ReviewDetailsView, MenuProvider {

  private RatingsStarsRepresentation ratingStars;
  private TextView contentText;
  private LinearLayout detailsLayout;
  private TextView authorText;
  public TextView reviewerText;
  public ImageView statusIcon;
  public TextView titleText;
  private TextView editedDateText;
  public EditText replyField;
  private ImageButton sendButton;
  private View replyPanel;
  private View replyDivider;
  public View hintView;
  public LoadingIndicator loadingIndicator;
  private ViewAnimator contentAnimator;
  private ViewAnimator footerAnimator;
  private TextView dateText;
  private TextView titleLabel;
  private Toolbar toolbar;
  public ListView list;
  /**
   * Assigned from outside. onMenuItemClicked reads the activity launcher, environment, developer
   * id, app details, review, analytics and event context from it, so it must be set before share
   * is tapped.
   */
  public ReviewDetailsPresenter presenter;

  public ReviewDetailsScreenAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();
    list = (ListView) findViewById(R.id.reviewDetailsList);

    titleLabel = (TextView) findViewById(R.id.title);

    dateText = (TextView) findViewById(R.id.date);
    contentText = (TextView) findViewById(R.id.content);
    detailsLayout = (LinearLayout) findViewById(R.id.repliedReviewDetails);
    authorText = (TextView) findViewById(R.id.repliedReviewAuthor);
    reviewerText = (TextView) findViewById(R.id.repliedReviewReviewer);
    statusIcon = (ImageView) findViewById(R.id.statusIcon);

    titleText = (TextView) findViewById(R.id.editedReviewTitle);
    editedDateText = (TextView) findViewById(R.id.editedReviewDate);
    hintView = findViewById(R.id.replyHintView);
    replyField = (EditText) findViewById(R.id.replyText);
    sendButton = (ImageButton) findViewById(R.id.send);
    ratingStars = (RatingsStarsRepresentation) findViewById(R.id.ratings);
    replyPanel = findViewById(R.id.replyPanel);
    replyDivider = findViewById(R.id.replyDivider);
    contentAnimator = (ViewAnimator) findViewById(R.id.replyAnimator);
    footerAnimator = (ViewAnimator) findViewById(R.id.footerAnimator);
    loadingIndicator = (LoadingIndicator) findViewById(R.id.reviewLoadingIndicator);

    toolbar = (Toolbar) findViewById(R.id.pcc_toolbar);
    toolbar.setTitle(R.string.review_details_title);
    // This runs after hintView and replyField are looked up, which it needs. The screen therefore
    // starts with the hint view hidden and the default hint text.
    setReplyHintVisible(false);

    ImageView arrow = (ImageView) findViewById(R.id.replyStatusArrow);
    // mutate() comes before the color filter so the tint applies only to this drawable, not to
    // other views sharing the same drawable resource state.
    arrow
        .getDrawable()
        .mutate()
        .setColorFilter(
            ColorStateLists.getColor(
                    getContext(), R.color.review_reply_arrow_tint),
            PorterDuff.Mode.MULTIPLY);
    detailsLayout.setOnClickListener(new ReviewLayoutClickListener(this));
    sendButton.setOnClickListener(
        new ReviewSendClickListener(this));
    loadingIndicator.setOnRefreshListener(new ReviewLoadListener(this));

    ImageBinder.setTextWithDrawable((TextView) findViewById(R.id.replySecondHint),
            R.string.review_reply_public_notice, R.drawable.ic_reply_public);
    replyField.setOnFocusChangeListener(new ReplyFocusListener(this));

    ImageBinder.expandTouchTarget(sendButton, R.dimen.review_send_touch_padding);
  }

  @Override
  public final void setToolbarTitle(String title) {
    toolbar.setTitle(title);
  }

  @Override
  public final void setReviewTitle(String title) {
    titleLabel.setText(title);
    titleLabel.setContentDescription(title);
  }

  @Override
  public final void setReviewContent(String magnitude, String deviceCommentLabel) {
    // Both values are formatted into one resource string, which is then parsed as HTML so markup
    // in the resource renders. The description gets the same styled text.
    String text =
            getResources()
                    .getString(R.string.review_details_text_and_label, magnitude, deviceCommentLabel);
    Spanned span = Html.fromHtml(text);
    contentText.setText(span);
    contentText.setContentDescription(span);
  }

  @Override
  public final void setReviewDate(long dateTimeSeconds) {
    // One CivilDate feeds both the visible text and the separately formatted accessibility
    // description.
    final CivilDate civilDate = new CivilDate(dateTimeSeconds);
    dateText.setText(DateFormats.formatDate(civilDate, getResources()));
    dateText.setContentDescription(DateFormats.formatDateForAccessibility(civilDate, getResources()));
  }

  @Override
  public final void setRating(int ratingValue) {
    ratingStars.setRating(ratingValue);
  }

  @Override
  public final void setAvatarUrl(String avatarUrl) {
    ImageBinder
        .loadImage((ImageView) findViewById(R.id.avatar), avatarUrl);
  }

  @Override
  public final void setReplyHintVisible(boolean isValidReply) {

    // true shows the hint view and switches to the writing hint. false hides the view and restores
    // the default hint. The content description follows the chosen hint.
    hintView.setVisibility(isValidReply ? VISIBLE : GONE);
    int hintStringId = isValidReply ? R.string.review_reply_hint_writing : R.string.review_reply_hint;
    replyField.setHint(hintStringId);
    replyField.setContentDescription(getResources().getString(hintStringId));
  }

  @Override
  public final void setEditedReviewTitle(String title) {
    titleText.setText(title);
    titleText.setContentDescription(title);
  }

  @Override
  public final void setEditedReviewDate(long dateTimeSeconds) {
    String date = DateFormats.formatDate(new CivilDate(dateTimeSeconds), getResources());

    editedDateText.setText(date);
    editedDateText.setContentDescription(date);
  }

  @Override
  public final void addListHeaderSpacing() {
    int headerViewHeight =
        (int) getResources().getDimension(R.dimen.review_details_header_spacing);
    ImageBinder.addHeaderSpacing(list, headerViewHeight);
  }

  @Override
  public final void setReplyPanelVisible(boolean show) {
    replyPanel.setVisibility(show ? VISIBLE : GONE);
    replyDivider.setVisibility(show ? VISIBLE : GONE);
  }

  @Override
  public final void setReplyMaxLength(int maxLength) {
    // The filter array is replaced wholesale, so any filter set earlier on replyField is dropped.
    InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
    replyField.setFilters(new InputFilter[] {lengthFilter});
  }

  @Override
  public final void showSendingReply() {
    // Shows the sending child, disables both input and button so nothing can be resent, and hides
    // the keyboard.
    setReplyHintVisible(true);
    contentAnimator.setDisplayedChild(1);
    setReplyEnabled(false);
    setKeyboardVisible(false);
  }

  @Override
  public final void onReplySendFinished(int event) {
    // Every outcome returns to the input child and re-enables input. event 0 also clears the text
    // and focus. event 1 only hides the writing hint and keeps the typed text. Any other value
    // changes nothing further.
    contentAnimator.setDisplayedChild(0);
    setReplyEnabled(true);

    if (event == 0) {
      replyField.setText("");
      replyField.clearFocus();
    } else if (event == 1) {
      setReplyHintVisible(false);
    }
  }

  @Override
  public final void showFooterLoading() {
    footerAnimator.setDisplayedChild(0);
  }

  @Override
  public final void showFooterError() {
    // The error footer also hides the reply panel and divider.
    footerAnimator.setDisplayedChild(1);
    setReplyPanelVisible(false);
  }

  @Override
  public final void showFooterContent() {
    footerAnimator.setDisplayedChild(2);
  }

  /**
   * Showing targets replyField directly. Hiding uses this view's window token, so it closes the
   * keyboard whichever field has focus.
   */
  public final void setKeyboardVisible(boolean visible) {
    InputMethodManager imm =
        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (visible) {
      imm.showSoftInput(replyField, InputMethodManager.SHOW_IMPLICIT);
    } else {
      imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }
  }

  @Override
  public final void showRepliedReview(String editedReviewAuthor, String magnitude, String date) {
    detailsLayout.setVisibility(VISIBLE);
    authorText.setText(
        getResources().getString(R.string.review_details_reply_author, editedReviewAuthor));
    String statusString =
        getResources()
            .getString(R.string.review_details_text_and_label, magnitude, date);
    reviewerText.setText(Html.fromHtml(statusString));
  }

  @Override
  public final void expandRepliedReview() {
    statusIcon.setImageResource(R.drawable.ic_chevron_up_black_24dp);
    reviewerText.setVisibility(VISIBLE);
  }

  @Override
  public final void collapseRepliedReview() {
    statusIcon.setImageResource(R.drawable.ic_chevron_down_black_24dp);
    reviewerText.setVisibility(GONE);
  }

  @Override
  public final void hideRepliedReview() {
    detailsLayout.setVisibility(GONE);
  }

  /**
   * Toggles the field and the send button together, so the button is never enabled while the field
   * is not.
   */
  private final void setReplyEnabled(boolean state) {
    replyField.setEnabled(state);
    sendButton.setEnabled(state);
  }

  @Override
  public final void setShareVisible(boolean show) {
    // Requires the toolbar menu to already contain the share item, which comes from the resource
    // returned by getMenuResource.
    toolbar.getMenu().findItem(R.id.share).setVisible(show);
  }

  @Override
  public final int getMenuResource() {
    return R.menu.review_details;
  }

  @Override
  public final boolean onMenuItemClicked(MenuItem item) {
    // Share builds a subject from the app title. The text uses the star rating, the author, the
    // edited comment when the review was edited or else the original comment, and a review URL
    // built from environment, developer id, package name and review id. The intent is wrapped in a
    // chooser with no title and started through the presenter's launcher, then an analytics event
    // is logged. The method returns true to consume the share item and false for anything else.
    if (item.getItemId() == R.id.share) {
      ReviewDetailsPresenter presenter = this.presenter;
      ShareBuilder shareBuilder = new ShareBuilder(getContext());
      IntentResultDispatcher activityLauncher = presenter.activityLauncher;
      ConsoleEnvironment environment = presenter.environment;
      long developerId = presenter.developerId;
      AppDetails appDetails = presenter.appDetails;
      Review review = presenter.review;
      activityLauncher.startActivity(
          Intent.createChooser(
              ShareIntents.createShareIntent(
                  shareBuilder.context.getString(R.string.review_share_subject, appDetails.getTitle()),
                  shareBuilder.context.getString(
                      R.string.review_share_text,
                      String.valueOf(review.getStarRating()),
                      review.getAuthorName(),
                      review.isEdited()
                          ? review.getEditedComment().getText()
                          : review.getComment().getText(),
                      ReviewUtils.buildReviewUrl(
                              environment, developerId, appDetails.getPackageName(), review.getId())
                          .toString())),
              null));
      presenter.analytics.logEvent(AnalyticsEvent.REVIEW_SHARE, presenter.eventContext);
      return true;
    }
    return false;
  }
}
