// Stands in for the account-menu library's profile-sync client (a bundled copy); no job uses it.
package unnamed;

public interface ProfileSyncClient {}
