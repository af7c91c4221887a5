package unnamed;

/**
 * Represents the outcome (result or error) from a MethodChannel Result.
 *
 * <p>The required status of the outcome. Can be {@link #STATUS_SUCCESS}, {@link #STATUS_ERROR} or
 * {@link #STATUS_NOT_IMPLEMENTED}.
 *
 * <p>An optional result value. Always null for result outcomes of other status codes, and can be
 * null for a success status.
 *
 * <p>An optional error details object. Always null for result outcomes of other status codes.
 */
public final class MethodOutcome {

  static final int STATUS_SUCCESS = 3;
  static final int STATUS_ERROR = 2;
  static final int STATUS_NOT_IMPLEMENTED = 1;

  /**
   * One shared instance serves every not-implemented outcome, since it carries neither value nor
   * details.
   */
  static final MethodOutcome NOT_IMPLEMENTED =
      new MethodOutcome(STATUS_NOT_IMPLEMENTED, null, null);

  public final int status;

  public final Object resultValue;

  public final MethodErrorDetails errorDetails;

  /**
   * Always throws; use the three-argument constructor.
   */
  public MethodOutcome() {
    throw null;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MethodOutcome) {
      MethodOutcome other = (MethodOutcome) o;
      if (status == other.status) {
        if (resultValue == null
            ? other.resultValue == null
            : resultValue.equals(other.resultValue)) {
          if (errorDetails == null
              ? other.errorDetails == null
              : errorDetails.equals(other.errorDetails)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int status = this.status;
    Logs.validateStatus(status);
    int valueHash = resultValue == null ? 0 : resultValue.hashCode();
    // Same scheme as MethodErrorDetails, with status in place of the code; a null field
    // contributes 0.
    return ((status ^ 0xf4243) * 1000003 ^ valueHash) * 1000003
        ^ (errorDetails != null ? errorDetails.hashCode() : 0);
  }

  @Override
  public final String toString() {
    // Any status other than 1 or 2 prints as SUCCESS.
    String statusName =
        status != 1 ? status != 2 ? "SUCCESS" : "ERROR" : "NOT_IMPLEMENTED";
    return "MethodOutcome{status="
        + statusName
        + ", resultValue="
        + resultValue
        + ", errorDetails="
        + errorDetails
        + "}";
  }

  /**
   * Does not check the rules above; callers must pass a null value and null details where the
   * status forbids them.
   */
  public MethodOutcome(int status, Object resultValue, MethodErrorDetails errorDetails) {
    this.status = status;
    this.resultValue = resultValue;
    this.errorDetails = errorDetails;
  }
}
