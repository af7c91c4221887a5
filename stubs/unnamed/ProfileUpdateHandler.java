// Stands in for the account-menu library's profile-change handler (a bundled copy); no job uses it.
package unnamed;

public interface ProfileUpdateHandler {}
