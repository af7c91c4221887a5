// Stands in for the push library's store of notification threads and of an account's notification
// preferences (a bundled copy). The first commit calls the preference reads and writes by the
// names below.
package unnamed;

import java.util.List;

public interface ThreadStore {
  /** The account's threads in the selection; a null account reads every account's. */
  List<ThreadRecord> query(AccountKey account, Selection selection);

  /** Removes the account's threads in the selection, and their notifications. */
  void delete(AccountKey account, Selection selection);

  /** Removes every thread of every account, and its notification. */
  void deleteAll();

  /** The account's preferences of the keys (all for none), with the outcome of the read. */
  Object removeThreads(AccountId account, List<Preference> keys);

  /** As {@link #removeThreads}, for the preferences kept on this device only. */
  Object removeThreadsForDevice(AccountId account, List<Preference> keys);

  OperationResult updatePreferences(AccountId account, UpdateRequest request);

  OperationResult updatePreferencesForDevice(AccountId account, UpdateRequest request);
}
