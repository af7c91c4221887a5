/*
 * Declares each call the presenter makes on the details screen: filling the review's fields,
 * showing and sizing the reply panel, starting and ending a reply send, switching the footer
 * between loading, error and content, and showing, folding or hiding the developer's earlier
 * reply.
 */
package unnamed;

/** The review details screen, as its presenter drives it. */
public interface ReviewDetailsView {
  void setToolbarTitle(String title);

  void setReviewTitle(String title);

  void setReviewContent(String text, String deviceLabel);

  void setReviewDate(long timeMillis);

  void setRating(int stars);

  void setAvatarUrl(String avatarUrl);

  void setReplyHintVisible(boolean visible);

  void setEditedReviewTitle(String title);

  void setEditedReviewDate(long timeMillis);

  void addListHeaderSpacing();

  void setReplyPanelVisible(boolean show);

  void setReplyMaxLength(int maxLength);

  /**
   * Starts a reply send, which onReplySendFinished later ends.
   */
  void showSendingReply();

  /** Ends a send: {@link ReviewDetailsPresenter#REPLY_SENT} or {@link ReviewDetailsPresenter#REPLY_FAILED}. */
  void onReplySendFinished(int event);

  void showFooterLoading();

  void showFooterError();

  void showFooterContent();

  void showRepliedReview(String author, String text, String date);

  void expandRepliedReview();

  void collapseRepliedReview();

  void hideRepliedReview();

  void setShareVisible(boolean show);
}
