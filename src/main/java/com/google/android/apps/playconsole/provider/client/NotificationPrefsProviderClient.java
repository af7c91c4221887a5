/*
 * Caches a developer account's notification preferences as one provider row and reads them back.
 * write stores the prefs message under the account's row URI, together with the account's id, name
 * and account id and the refresh and expiry times. read parses the stored bytes back into
 * NotificationPrefs and returns them in a TimedResult, or TimedResult.EMPTY when there is no row
 * or the bytes do not parse.
 */
package com.google.android.apps.playconsole.provider.client;

import android.content.ContentProviderClient;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import com.google.protobuf.nano.MessageNano;

import unnamed.LoggerFactory;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import unnamed.NotificationPrefs;
import unnamed.NotificationPrefsColumns;
import unnamed.NotificationPrefsResponse;
import unnamed.NotificationPrefsEntity;
import unnamed.NotificationPrefsUris;
import unnamed.PinnedAppRequest;
import unnamed.ProviderException;
import unnamed.ProviderUtils;
import unnamed.ProviderRequest;
import unnamed.TimedResult;

public class NotificationPrefsProviderClient implements ProviderReader, ProviderWriter {

  private static final LoggerFactory.Logger logger = LoggerFactory.forClass(NotificationPrefsProviderClient.class);

  @Override
  public final Object read(ContentProviderClient contentProviderClient, Object request, long minTimeMillis)
      throws ProviderException {
    // minTimeMillis is not passed on, so cached prefs are returned however old they are.
    return readPrefs(contentProviderClient, (PinnedAppRequest) request);
  }

  @Override
  public final void write(ContentProviderClient contentProviderClient, Object request, Object response)
      throws ProviderException {
    PinnedAppRequest appRequest = (PinnedAppRequest) request;
    ProviderRequest notificationPrefsDataProviderRequest = (ProviderRequest) response;
    try {
      Uri contentUri = NotificationPrefsUris.CONTENT_URI;
      Uri buildUri = NotificationPrefsUris.buildUri(appRequest.account, appRequest.accountId);
      // The account's id goes into packageName and its name into developerId.
      String packageName = appRequest.account.id;
      String developerId = appRequest.account.name;
      long id = appRequest.accountId;
      NotificationPrefs notificationPrefs = ((NotificationPrefsResponse) notificationPrefsDataProviderRequest.data).prefs;
      long refreshTimeMillis = notificationPrefsDataProviderRequest.timestamps.refreshTimeMillis;
      long expiryTimeMillis = notificationPrefsDataProviderRequest.timestamps.expiryTimeMillis;
      NotificationPrefsEntity notificationPrefsEntity = new NotificationPrefsEntity();
      notificationPrefsEntity.packageName = packageName;
      notificationPrefsEntity.developerId = developerId;
      notificationPrefsEntity.accountId = id;
      notificationPrefsEntity.prefs = notificationPrefs;
      notificationPrefsEntity.refreshTime = refreshTimeMillis;
      notificationPrefsEntity.expiryTime = expiryTimeMillis;
      // One row, written through insertRows under the URI for this account and account id.
      ProviderUtils.insertRows(
          contentProviderClient,
          NotificationPrefsColumns.class,
          contentUri,
          buildUri,
          ProviderUtils.toContentValues(NotificationPrefsEntity.class, notificationPrefsEntity));
    } catch (RemoteException e) {
      throw new ProviderException(e);
    }
  }

  private static TimedResult readPrefs(ContentProviderClient contentProviderClient, PinnedAppRequest pinnedAppRequest)
      throws ProviderException {
    // This column order fixes the indices below: 0 prefs bytes, 1 refresh time, 2 expiry time.
    Cursor query = ProviderUtils.queryRows(contentProviderClient, NotificationPrefsUris.buildUri(pinnedAppRequest.account, pinnedAppRequest.accountId), NotificationPrefsColumns.prefs, NotificationPrefsColumns.refreshTime, NotificationPrefsColumns.expiryTime);
    try {
      if (!query.moveToFirst()) {
        return TimedResult.EMPTY;
      }
      // Only the first row's values are used, even when several rows match.
      if (query.getCount() > 1) {
        logger.atLevel(6);
        (new Object[1])[0] = query.getCount();
      }
      try {
        byte[] blob = query.getBlob(0);
        // The blob is merged into a new NotificationPrefs; the expiry column is passed before the
        // refresh column.
        return new TimedResult<>(
            MessageNano.mergeFrom(new NotificationPrefs(), blob),
            query.getLong(2),
            query.getLong(1));
      } catch (InvalidProtocolBufferNanoException e) {
        // A blob that fails to parse is logged and treated as a missing cache entry.
        logger.atLevel(6).log(e, true);
        (new Object[1])[0] = query.getCount();
        return TimedResult.EMPTY;
      }
    } finally {
      // Closed on every path, including both EMPTY returns and the parse failure.
      query.close();
    }
  }
}
