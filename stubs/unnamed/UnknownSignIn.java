// Stands in for the account library's account of unknown sign-in state (a bundled copy).
package unnamed;

public final class UnknownSignIn extends SignInInfo {}
