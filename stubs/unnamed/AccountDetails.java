// Stands in for the promotions library's details of an account (a bundled copy). No job here
// reaches it.
package unnamed;

public final class AccountDetails {
}
