// Stands in for the account library's signed-in account (a bundled copy).
package unnamed;

public final class SignedIn extends SignInInfo {}
