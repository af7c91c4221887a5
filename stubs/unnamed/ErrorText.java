// Stands in for the account menu library's text of a failure (a bundled copy).
package unnamed;

public final class ErrorText {
  private ErrorText() {}

  public static String describe(Object failure) {
    return String.valueOf(failure);
  }
}
