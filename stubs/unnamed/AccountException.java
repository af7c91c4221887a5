// Stands in for the push library's account failure (a bundled copy).
package unnamed;

public final class AccountException extends Exception {
  public AccountException(String message) {
    super(message);
  }
}
