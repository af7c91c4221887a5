// Stand-in for DBFlow's ConflictAction (not served), as the content provider calls it.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** What SQLite does when a write breaks a key. */
public enum ConflictMode {
  ABORT(SQLiteDatabase.CONFLICT_ABORT);

  private final int algorithm;

  ConflictMode(int algorithm) {
    this.algorithm = algorithm;
  }

  /** The SQLiteDatabase CONFLICT_* constant for the mode. */
  public static int toSqliteAlgorithm(ConflictMode mode) {
    return mode.algorithm;
  }
}
