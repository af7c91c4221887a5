package unnamed;

/** A review's card: the review, with its reply and first version expanded or not. */
public interface ReviewCardView {
  void bind(Review review, boolean replyVisible, boolean editVisible);
}
