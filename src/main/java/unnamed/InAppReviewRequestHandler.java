package unnamed;

import io.flutter.plugin.common.BasicMessageChannel.MessageHandler;
import io.flutter.plugin.common.BasicMessageChannel.Reply;

import java.util.ArrayList;

/** Implementation of the InAppReview handler. */
public final class InAppReviewRequestHandler implements MessageHandler<Object> {

  /** The InAppReviewPlugin instance. */
  public final InAppReviewPlugin plugin;

  /**
   * Creates the handler backing by the given InAppReview plugin.
   *
   * @param plugin the InAppReviewPlugin
   */
  public InAppReviewRequestHandler(InAppReviewPlugin plugin) {
    this.plugin = plugin;
  }

  /**
   * Requests a review object to invoke the in-app review flow.
   *
   * <p>When complete, the result will be returned via the input {@code reply}.
   *
   * @param input the input message
   * @param reply the reply handler
   */
  @Override
  public final void onMessage(Object input, Reply<Object> reply) {
    // Every path must end in exactly one reply through replyHandler.
    ReplyHandler replyHandler = new ReplyHandler(new ArrayList<>(), reply);
    ReviewResult reviewResult = new ReviewResult();
    InAppReviewPlugin plugin = this.plugin;
    // Without an activity, no review is requested and status 2 is replied at once.
    if (plugin.activity == null) {
      ((LoggingApi)
              ((LoggingApi) InAppReviewPlugin.logger.atWarning())
                  .withInjectedLogSite(
                      "com/google/android/flutter/plugins/inappreview/InAppReviewPlugin",
                      "requestInAppReview",
                      81,
                      "InAppReviewPlugin.java"))
          .log("In-app review flow requires a foreground activity.");
      reviewResult.status = 2;
      replyHandler.reply(reviewResult);
      return;
    }
    ChainableFuture reviewFuture =
        ChainableFuture.from(
            TaskFutures.toFuture(((ReviewClient) plugin.reviewManager.get()).requestReview()));
    // The fallback catches any Throwable from requestReview on taskExecutor and turns the failure
    // into a reply instead of leaving the reply unsent.
    ReviewResultFunction fallback = new ReviewResultFunction(reviewResult, replyHandler, 1);
    ListeningExecutor taskExecutor = plugin.taskExecutor;
    ListenableFuture source = reviewFuture.delegate;
    // The flow step runs on callbackExecutor after either the request or the fallback has produced
    // a value.
    ChainableFuture flowFuture =
        new ChainableFuture(
                Futures.catching(
                    source, Throwable.class, Callbacks.wrap(fallback), taskExecutor))
            .transform(
                new ReviewFlowFunction(plugin, replyHandler, reviewResult, 1),
                plugin.callbackExecutor);
    CompletionCallback completionCallback = new CompletionCallback(1);
    // The completion callback is attached on taskExecutor.
    SdkUtils.addCallback(flowFuture.delegate, completionCallback, taskExecutor);
  }
}
