// Stands in for the account library's second form of the signed-out account with a device cookie
// (a bundled copy).
package unnamed;

public final class SignedOutZwiebackAlt extends SignInInfo {}
