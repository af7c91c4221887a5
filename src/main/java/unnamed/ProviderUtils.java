package unnamed;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.net.Uri;
import android.os.RemoteException;

/**
 * The content-provider calls that the provider clients share.
 */
public final class ProviderUtils {

  /** A row model that writes its own columns. */
  public interface Row {
    void writeTo(ContentValues values);
  }

  public static final Uri BASE_URI = Uri.parse("content://com.google.android.apps.playconsole");

  private ProviderUtils() {}

  /** The path "users/{userId}/developers/{developerId}", for the URIs below it. */
  static Uri.Builder developerUri(String userId, long developerId) {
    return BASE_URI.buildUpon().appendPath("users").appendPath(userId).appendPath("developers")
        .appendPath(Long.toString(developerId));
  }

  /** The detail id that a statistics metric's messages are stored under. */
  public static int protocolVersionOf(int metric) {
    return 100 + metric;
  }

  public static void putValue(ContentValues values, ColumnType<?> column, String value) {
    values.put(column.name, value);
  }

  public static void putValue(ContentValues values, ColumnType<?> column, long value) {
    values.put(column.name, value);
  }

  /** The columns of a row model. */
  public static <T> ContentValues toContentValues(Class<T> type, T model) {
    ContentValues values = new ContentValues();
    ((Row) type.cast(model)).writeTo(values);
    return values;
  }

  /** Updates the row at rowUri with values, or inserts values at tableUri when there is none. */
  public static void insertRows(ContentProviderClient client, Class<?> table, Uri tableUri,
      Uri rowUri, ContentValues values) throws RemoteException {
    insertRows(client, table, tableUri, values, rowUri, values);
  }

  /**
   * Updates the row at rowUri with updateValues, or inserts insertValues at tableUri when there is
   * none. When another writer inserts the row between the two, the update is made on that row.
   */
  public static void insertRows(ContentProviderClient client, Class<?> table, Uri tableUri,
      ContentValues insertValues, Uri rowUri, ContentValues updateValues) throws RemoteException {
    if (client.update(rowUri, updateValues, null, null) == 0) {
      try {
        client.insert(tableUri, insertValues);
      } catch (SQLiteConstraintException e) {
        if (client.update(rowUri, updateValues, null, null) == 0) {
          throw e;
        }
      }
    }
  }

  public static int update(ContentProviderClient client, Uri uri, ContentValues values)
      throws RemoteException {
    return client.update(uri, values, null, null);
  }

  public static int deleteRows(ContentProviderClient client, Uri uri) throws ProviderException {
    return deleteRows(client, uri, null);
  }

  /** Deletes the rows at uri that also match the condition, if there is one. */
  public static int deleteRows(ContentProviderClient client, Uri uri, Condition condition)
      throws ProviderException {
    try {
      return client.delete(uri, selectionOf(condition), null);
    } catch (RemoteException e) {
      throw new ProviderException(e);
    }
  }

  public static Cursor queryRows(ContentProviderClient client, Uri uri, ColumnType<?>... projection)
      throws ProviderException {
    return queryRows(client, uri, null, projection);
  }

  public static Cursor queryRows(ContentProviderClient client, Uri uri, String sortOrder,
      ColumnType<?>... projection) throws ProviderException {
    String[] names = new String[projection.length];
    for (int i = 0; i < names.length; i++) {
      names[i] = projection[i].name;
    }
    return queryRows(client, uri, names, null, sortOrder);
  }

  public static Cursor queryRows(ContentProviderClient client, Uri uri, String[] projection)
      throws ProviderException {
    return queryRows(client, uri, projection, null, null);
  }

  public static Cursor queryRows(ContentProviderClient client, Uri uri, String[] projection,
      Condition condition, String sortOrder) throws ProviderException {
    try {
      return client.query(uri, projection, selectionOf(condition), null, sortOrder);
    } catch (RemoteException e) {
      throw new ProviderException(e);
    }
  }

  private static String selectionOf(Condition condition) {
    if (condition == null) {
      return null;
    }
    StringBuilder sql = new StringBuilder();
    condition.appendTo(sql);
    return sql.toString();
  }
}
