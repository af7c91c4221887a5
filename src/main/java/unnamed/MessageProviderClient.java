package unnamed;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.apps.playconsole.provider.client.ProviderReader;
import com.google.android.apps.playconsole.provider.client.ProviderWriter;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import rx.Single;

/**
 * Caches one server message per app request in the Detail table, under the request's app, the
 * subclass's request code and the request's timestamp. A read gives the message while it has not
 * expired before the reader's cutoff, with its refresh and expiry times.
 */
public abstract class MessageProviderClient implements ProviderReader, ProviderWriter {
  static final Uri CONTENT_URI = Uri.withAppendedPath(ProviderUtils.BASE_URI, "app-details");
  private static final String[] COLUMNS = {"data", "refreshTimeMillis", "expiryTimeMillis"};

  /** The detail id the request's messages are stored under. */
  protected abstract int getRequestCode(ProviderRequestBase request);

  /** The message itself, checked to be of the subclass's type. */
  protected abstract MessageNano castMessage(MessageNano message);

  protected abstract MessageNano parseMessage(byte[] bytes)
      throws InvalidProtocolBufferNanoException;

  /** What the request's data stands for in time; tells apart requests of one code. */
  protected long getTimestamp(ProviderRequestBase request) {
    return 0;
  }

  @Override
  public final Object read(ContentProviderClient client, Object request, long minTimeMillis)
      throws ProviderException {
    try (Cursor cursor = ProviderUtils.queryRows(client, uri(request), COLUMNS)) {
      if (!cursor.moveToFirst() || cursor.getLong(2) < minTimeMillis) {
        return TimedResult.EMPTY;
      }
      return new TimedResult<>(parseMessage(cursor.getBlob(0)), cursor.getLong(2), cursor.getLong(1));
    } catch (InvalidProtocolBufferNanoException e) {
      return TimedResult.EMPTY;
    }
  }

  @Override
  public final void write(ContentProviderClient client, Object request, Object response)
      throws ProviderException {
    ProviderRequest<?> result = (ProviderRequest<?>) response;
    ContentValues values = new ContentValues();
    values.put(COLUMNS[0], MessageNano.toByteArray(castMessage((MessageNano) result.data)));
    values.put(COLUMNS[1], result.timestamps.refreshTimeMillis);
    values.put(COLUMNS[2], result.timestamps.expiryTimeMillis);
    ContentValues row = new ContentValues(values);
    row.putAll(keyOf(request, getRequestCode((ProviderRequestBase) request),
        Long.toString(getTimestamp((ProviderRequestBase) request))));
    try {
      ProviderUtils.insertRows(client, MessageProviderClient.class, CONTENT_URI, row, uri(request), values);
    } catch (RemoteException e) {
      throw new ProviderException(e);
    }
  }

  /**
   * The request's message as stored, or fetched with the call and stored first when it is not
   * there, has expired, or refresh is asked. Blocks: run it off the main thread.
   */
  public final Object readOrFetch(ContentResolver resolver, Object request,
      Single<? extends ProviderRequest<?>> fetch, boolean refresh) throws ProviderException {
    ContentProviderClient client = resolver.acquireContentProviderClient(ProviderUtils.BASE_URI);
    try {
      TimedResult<?> cached = refresh ? TimedResult.EMPTY
          : (TimedResult<?>) read(client, request, System.currentTimeMillis());
      if (cached.isPresent()) {
        return cached.value;
      }
      ProviderRequest<?> fetched = fetch.toBlocking().value();
      write(client, request, fetched);
      return fetched.data;
    } finally {
      client.close();
    }
  }

  private Uri uri(Object request) {
    ProviderRequestBase base = (ProviderRequestBase) request;
    return detailUri((AppRequest) request, getRequestCode(base), Long.toString(getTimestamp(base)));
  }

  /** The Detail row of an app request. */
  static Uri detailUri(AppRequest request, int detailId, String detailSubId) {
    return ProviderUtils.developerUri(request.account.id, request.accountId).appendPath("apps")
        .appendPath(Long.toString(request.appId)).appendPath("details")
        .appendPath(Integer.toString(detailId)).appendPath(detailSubId).build();
  }

  /** The key columns of a request's Detail row. */
  static ContentValues keyOf(Object request, int detailId, String detailSubId) {
    AppRequest app = (AppRequest) request;
    ContentValues values = new ContentValues();
    values.put("userId", app.account.id);
    values.put("developerId", app.accountId);
    values.put("appId", app.appId);
    values.put("detailId", detailId);
    values.put("detailSubId", detailSubId);
    return values;
  }
}
