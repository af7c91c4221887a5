// Stands in for the push library's per-account Room database (Google's, not fetched). No job here
// opens it.
package com.google.android.libraries.notifications.internal.storage.impl.room;

import unnamed.ThreadRecordDao;

public abstract class ChimePerAccountRoomDatabase {
  public abstract ThreadRecordDao threadRecordDao();
}
