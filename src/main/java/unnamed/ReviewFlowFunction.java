package unnamed;

/**
 * Launches the review flow on the plugin's activity with the review the request gave, and replies
 * status 1 once the flow has completed, 4 when it failed. Given null, the request failed and has
 * been answered already.
 */
public final class ReviewFlowFunction implements Function<Object, Object> {
  private final InAppReviewPlugin plugin;
  private final ReplyHandler replyHandler;
  private final ReviewResult reviewResult;

  /** {@code kind} picks the behaviour; the request's is this class's only one, kind 1. */
  public ReviewFlowFunction(
      InAppReviewPlugin plugin, ReplyHandler replyHandler, ReviewResult reviewResult, int kind) {
    this.plugin = plugin;
    this.replyHandler = replyHandler;
    this.reviewResult = reviewResult;
  }

  @Override
  public Object apply(Object review) {
    if (review != null) {
      ((ReviewClient) plugin.reviewManager.get())
          .launchReviewFlow(plugin.activity, (ReviewClient.ReviewInfo) review)
          .addOnCompleteListener(
              plugin.callbackExecutor,
              flow -> {
                reviewResult.status = flow.isSuccessful() ? 1 : 4;
                replyHandler.reply(reviewResult);
              });
    }
    return null;
  }
}
