/*
 * Caches app title data in the apps table of a content provider and reads it back. write takes a
 * PinnedAppRequest and a ProviderRequest whose data is a list of ReleasesTitleData. For each entry
 * it updates the row matching the account, account key and app id, and inserts a row when none
 * matches. read takes an AppRequest and returns the cached row as a TimedResult, or
 * TimedResult.EMPTY when the row is missing or older than minTimeMillis. A RemoteException from
 * the provider is rethrown as ProviderException.
 */
package com.google.android.apps.playconsole.provider.client;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import java.util.List;

import unnamed.GaiaUser;
import unnamed.AppRequest;
import unnamed.AppsColumns;
import unnamed.AppsUris;
import unnamed.Condition;
import unnamed.ProviderException;
import unnamed.ProviderUtils;
import unnamed.ReleasesTitleData;
import unnamed.SelectionBuilder;
import unnamed.TimedResult;
import unnamed.PinnedAppRequest;
import unnamed.ProviderRequest;

public final class AppProviderClient implements ProviderReader, ProviderWriter {

  @Override
  public final Object read(ContentProviderClient contentProviderClient, Object request, long minTimeMillis)
      throws ProviderException {
    // The request must be an AppRequest here, while write needs a PinnedAppRequest.
    return readApp(contentProviderClient, (AppRequest) request, minTimeMillis);
  }

  @Override
  public final void write(ContentProviderClient contentProviderClient, Object request, Object response)
      throws ProviderException {
    PinnedAppRequest appRequest = (PinnedAppRequest) request;
    ProviderRequest releasesTitleDataProviderRequest = (ProviderRequest) response;
    // Each entry is written on its own with the same account, account key and timestamps; an empty
    // list writes nothing.
    for (ReleasesTitleData releasesTitleData : (List<ReleasesTitleData>) releasesTitleDataProviderRequest.data) {
      GaiaUser key = appRequest.account;
      long id = appRequest.accountId;
      long refreshTimeMillis = releasesTitleDataProviderRequest.timestamps.refreshTimeMillis;
      long expiryTimeMillis = releasesTitleDataProviderRequest.timestamps.expiryTimeMillis;
      ContentValues contentValues = new ContentValues();
      ProviderUtils.putValue(contentValues, AppsColumns.title, releasesTitleData.title);
      ProviderUtils.putValue(contentValues, AppsColumns.subtitle, releasesTitleData.subtitle);
      ProviderUtils.putValue(contentValues, AppsColumns.description, releasesTitleData.description);
      ProviderUtils.putValue(contentValues, AppsColumns.refreshTime, refreshTimeMillis);
      ProviderUtils.putValue(contentValues, AppsColumns.expiryTime, expiryTimeMillis);
      try {
        Uri contentUri = AppsUris.CONTENT_URI;
        SelectionBuilder selection = new SelectionBuilder();
        Condition appCondition = AppsColumns.appId.equalTo(releasesTitleData.appId);
        // Each condition after the first sets the previous one's conjunction to AND, giving
        // accountId = key.id AND accountKeyId = id AND appId = the entry's appId.
        for (Condition condition : new Condition[] {AppsColumns.accountId.equalTo(key.id),
            AppsColumns.accountKeyId.equalTo(id), appCondition}) {
          if (selection.conditions.size() > 0) {
            selection.conditions.get(selection.conditions.size() - 1).setConjunction("AND");
          }
          selection.conditions.add(condition);
        }
        selection.changed = true;
        // An update is tried first. Only when no row matched are the key columns added and a row
        // inserted, so existing rows keep their account columns and index; a row that another
        // writer inserts meanwhile gets the update.
        if (contentProviderClient.update(contentUri, contentValues, selection.build(), null) == 0) {
          // Copied before the key columns are added, so updateValues holds only the title,
          // subtitle, description and time columns.
          ContentValues updateValues = new ContentValues(contentValues);
          ProviderUtils.putValue(contentValues, AppsColumns.accountId, key.id);
          ProviderUtils.putValue(contentValues, AppsColumns.accountKeyId, id);
          ProviderUtils.putValue(contentValues, AppsColumns.appId, releasesTitleData.appId);
          // A newly inserted row starts at index 0.
          ProviderUtils.putValue(contentValues, AppsColumns.index, 0L);
          ProviderUtils.insertRows(contentProviderClient, AppsColumns.class, AppsUris.CONTENT_URI,
              contentValues, AppsUris.buildUri(key, id, releasesTitleData.appId), updateValues);
        }
      } catch (RemoteException e) {
        throw new ProviderException(e);
      }
    }
  }

  private static TimedResult<ReleasesTitleData> readApp(ContentProviderClient contentProviderClient, AppRequest appRequest, long minTimeMillis)
      throws ProviderException {
      // Reads at most the first row at the app's row URI; this column order fixes the cursor
      // indices used below, from 0 for refresh time through 5 for description.
      Cursor cursor = ProviderUtils.queryRows(contentProviderClient, AppsUris.buildUri(appRequest.account, appRequest.accountId, appRequest.appId), AppsColumns.refreshTime, AppsColumns.expiryTime, AppsColumns.appId, AppsColumns.title, AppsColumns.subtitle, AppsColumns.description);
      try {
          if (cursor.moveToNext()) {
              // The refresh time must be present and not older than minTimeMillis: with refresh
              // 1000 and minTimeMillis 1500 the method returns TimedResult.EMPTY.
              if (!cursor.isNull(0) && cursor.getLong(0) >= minTimeMillis) {
                  ReleasesTitleData releasesTitleData = new ReleasesTitleData();
                  releasesTitleData.appId = cursor.getLong(2);
                  releasesTitleData.title = cursor.getString(3);
                  releasesTitleData.subtitle = cursor.getString(4);
                  releasesTitleData.description = cursor.getString(5);
                  // The result's timestamp is the expiry column.
                  return TimedResult.of(releasesTitleData, cursor.getLong(1));
              }
          }
          return TimedResult.EMPTY;
      } finally {
          // Closed on every path, including both EMPTY returns.
          cursor.close();
      }
  }
}
