package unnamed;

import io.flutter.plugin.common.MethodChannel;

/** A {@link MethodChannel.Result} that exposes the outcomes reported asynchronously as a future. */
public final class OutcomeResult implements MethodChannel.Result {

  /** Future fed with the reported outcome. */
  public final ValueFuture outcomes = new ValueFuture();

  @Override
  public void error(String errorCode, String errorMessage, Object errorDetails) {
    // An error carries a null result value and keeps all three arguments in MethodErrorDetails.
    MethodErrorDetails details =
        new MethodErrorDetails(errorCode, errorMessage, errorDetails);
    MethodOutcome outcome =
        new MethodOutcome(MethodOutcome.STATUS_ERROR, null, details);

    outcomes.set(outcome);
  }

  @Override
  public void success(Object result) {

    MethodOutcome outcome = new MethodOutcome(MethodOutcome.STATUS_SUCCESS, result, null);

    outcomes.set(outcome);
  }

  @Override
  public void notImplemented() {
    // Reuses the shared NOT_IMPLEMENTED instance instead of building one.
    outcomes.set(MethodOutcome.NOT_IMPLEMENTED);
  }
}
