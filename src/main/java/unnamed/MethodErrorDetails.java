/*
 * A value class holding the code, message and details of a MethodChannel error. Equality, hashing
 * and the string form all accept null in any field, and OutcomeResult places one inside an error
 * MethodOutcome.
 */
package unnamed;

/**
 * Represents the optional details of an error result, which, if present, contain a code, a message
 * and optional details, used to report the error.
 */
public final class MethodErrorDetails {

  private final String errorCode;
  private final String errorMessage;
  private final Object errorDetails;

  public MethodErrorDetails() {
    throw null;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MethodErrorDetails) {
      MethodErrorDetails other = (MethodErrorDetails) o;
      // Fields are compared in order, and a null field equals only a null field.
      if (errorCode == null ? other.errorCode == null : errorCode.equals(other.errorCode)) {
        if (errorMessage == null
            ? other.errorMessage == null
            : errorMessage.equals(other.errorMessage)) {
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
    int codeHash = errorCode == null ? 0 : errorCode.hashCode();
    int messageHash = errorMessage == null ? 0 : errorMessage.hashCode();
    // Each field's hash is mixed in with XOR and multiplication by 1000003, starting from the code
    // hash XOR 0xf4243 (1000003). Null fields count as 0, so equal objects get equal hashes.
    return ((codeHash ^ 0xf4243) * 1000003 ^ messageHash) * 1000003
        ^ (errorDetails != null ? errorDetails.hashCode() : 0);
  }

  @Override
  public final String toString() {
    // String.valueOf prints "null" for missing details, matching how concatenation prints the two
    // null strings.
    String details = String.valueOf(errorDetails);
    return "MethodErrorDetails{errorCode="
        + errorCode
        + ", errorMessage="
        + errorMessage
        + ", errorDetails="
        + details
        + "}";
  }

  public MethodErrorDetails(String errorCode, String errorMessage, Object errorDetails) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
    this.errorDetails = errorDetails;
  }
}
