// Stands in for the account library's sign-in states as logged (a bundled copy).
package unnamed;

public enum SignInState {
  UNKNOWN,
  SIGNED_IN,
  SIGNED_OUT_ZWIEBACK,
  SIGNED_OUT_YOUTUBE_VISITOR,
  SIGNED_IN_FITBIT
}
