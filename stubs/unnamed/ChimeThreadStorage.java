// Stands in for the push library's Room thread storage (a bundled copy). No job here stores
// through it.
package unnamed;

import com.google.android.libraries.notifications.internal.storage.impl.room.ChimePerAccountRoomDatabase;

public final class ChimeThreadStorage {
  public ChimePerAccountRoomDatabase database;
}
