package unnamed;

/** Told how a review request's steps ended; logs a failure that no step answered. */
public final class CompletionCallback implements FutureCallback<Object> {
  /** {@code kind} picks the behaviour; the request's is this class's only one, kind 1. */
  public CompletionCallback(int kind) {}

  @Override
  public void onSuccess(Object result) {}

  @Override
  public void onFailure(Throwable failure) {
    InAppReviewPlugin.logger.atSevere().withCause(failure).log("In-app review flow failed.");
  }
}
