// Stands in for the sign-in library's constants (a bundled copy).
package unnamed;

public final class AuthConstants {
  public static final String TAG = "Auth";

  private AuthConstants() {}
}
