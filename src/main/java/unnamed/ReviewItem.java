package unnamed;

/**
 * One review in a reviews list, with whether its reply and its first version show expanded.
 */
public final class ReviewItem {
  /** Shows a review at a position: the row that shows the item, while one does. */
  public interface Listener {
    void bind(Review review, int position);
  }

  public Review review;
  public Listener listener;
  public int position;
  public boolean replyVisible;
  public boolean editVisible;

  public ReviewItem(Boolean repliesExpanded) {
    this.replyVisible = repliesExpanded;
  }

  void toggleReply() {
    replyVisible = !replyVisible;
    rebind();
  }

  void toggleHistory() {
    editVisible = !editVisible;
    rebind();
  }

  private void rebind() {
    if (listener != null) {
      listener.bind(review, position);
    }
  }
}
