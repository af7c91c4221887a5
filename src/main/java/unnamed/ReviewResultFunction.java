package unnamed;

/**
 * The fallback for a review request that failed: replies status 3 and hands the review flow null,
 * so that the flow replies nothing more.
 */
public final class ReviewResultFunction implements Function<Throwable, Object> {
  private final ReviewResult reviewResult;
  private final ReplyHandler replyHandler;

  /** {@code kind} picks the behaviour; the request's is this class's only one, kind 1. */
  public ReviewResultFunction(ReviewResult reviewResult, ReplyHandler replyHandler, int kind) {
    this.reviewResult = reviewResult;
    this.replyHandler = replyHandler;
  }

  @Override
  public Object apply(Throwable failure) {
    InAppReviewPlugin.logger.atWarning().withCause(failure).log("In-app review request failed.");
    reviewResult.status = 3;
    replyHandler.reply(reviewResult);
    return null;
  }
}
