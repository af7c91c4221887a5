// Stands in for a bundled library's database holder (a bundled copy). No job here opens one.
package unnamed;

import android.content.Context;

public abstract class DatabaseManager {
  public Context context;
  public final Object lock = new Object();

  /** Drops the open database. */
  public abstract void reset();
}
