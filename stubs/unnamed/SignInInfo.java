// Stands in for the account library's sign-in state of an account (a bundled copy).
package unnamed;

public abstract class SignInInfo {}
