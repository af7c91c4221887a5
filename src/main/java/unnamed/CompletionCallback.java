package unnamed;

/** Told how a review request's steps ended; logs a failure that no step answered. */
public final class CompletionCallback implements FutureCallback<Object> {
  /** The argument numbers the step within the request, as each step of it takes one. */
  public CompletionCallback(int step) {}

  @Override
  public void onSuccess(Object result) {}

  @Override
  public void onFailure(Throwable failure) {
    InAppReviewPlugin.logger.atSevere().withCause(failure).log("In-app review flow failed.");
  }
}
