package unnamed;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.apps.playconsole.provider.client.ProviderReader;
import com.google.android.apps.playconsole.provider.client.ProviderWriter;

/**
 * Keeps one token per app request, such as the page token that the next fetch continues from, in
 * the Detail table under the subclass's request code. A read gives it whatever its age.
 */
public abstract class TokenProviderClient implements ProviderReader, ProviderWriter {

  /** The detail id the request's token is stored under. */
  protected abstract int getProtocolVersion(ProviderRequestBase request);

  protected abstract Object decode(byte[] serialized);

  protected abstract byte[] encode(Object tokenValue);

  @Override
  public final Object read(ContentProviderClient client, Object request, long minTimeMillis)
      throws ProviderException {
    try (Cursor cursor = ProviderUtils.queryRows(client, uri(request), new String[] {"data"})) {
      return cursor.moveToFirst() ? TimedResult.of(decode(cursor.getBlob(0)), 0) : TimedResult.EMPTY;
    }
  }

  @Override
  public final void write(ContentProviderClient client, Object request, Object token)
      throws ProviderException {
    ContentValues values = new ContentValues();
    values.put("data", encode(token));
    ContentValues row = new ContentValues(values);
    row.putAll(MessageProviderClient.keyOf(request, getProtocolVersion((ProviderRequestBase) request), "0"));
    try {
      ProviderUtils.insertRows(client, TokenProviderClient.class, MessageProviderClient.CONTENT_URI,
          row, uri(request), values);
    } catch (RemoteException e) {
      throw new ProviderException(e);
    }
  }

  private Uri uri(Object request) {
    return MessageProviderClient.detailUri(
        (AppRequest) request, getProtocolVersion((ProviderRequestBase) request), "0");
  }
}
