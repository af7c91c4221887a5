// Stands in for the account library's account signed in with a fitness tracker (a bundled copy).
package unnamed;

public final class FitbitSignedIn extends SignInInfo {}
