// Stands in for the promotions library's update of an account (a bundled copy). No job here reaches
// it.
package unnamed;

public interface AccountUpdate {
    String getName();

    AccountDetails getDetails();
}
