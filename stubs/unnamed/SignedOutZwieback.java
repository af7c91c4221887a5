// Stands in for the account library's signed-out account with a device cookie (a bundled copy).
package unnamed;

public final class SignedOutZwieback extends SignInInfo {}
