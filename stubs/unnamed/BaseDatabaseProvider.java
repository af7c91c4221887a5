// Stand-in for DBFlow's BaseContentProvider (not served): the base of the generated provider.
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.raizlabs.android.dbflow.config.FlowManager;

/** A content provider over one FlowManager database; bulk inserts go row by row in one transaction. */
public abstract class BaseDatabaseProvider extends ContentProvider {

  public abstract String getDatabaseName();

  /** Inserts one row for a bulk insert; returns the number of rows stored. */
  protected abstract int insertRow(Uri uri, ContentValues values);

  @Override
  public boolean onCreate() {
    FlowManager.init(getContext());
    return true;
  }

  @Override
  public int bulkInsert(Uri uri, ContentValues[] values) {
    SQLiteDatabase db = FlowManager.getDatabase(getDatabaseName()).getWritableDatabase();
    int count = 0;
    db.beginTransaction();
    try {
      for (ContentValues row : values) {
        count += insertRow(uri, row);
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return count;
  }
}
