/*
 * Caches a per-account list of pinned app IDs in a content provider and reads it back. write
 * replaces the cache wholesale: it clears both row sets for the account and package, inserts two
 * rows per returned app ID, then records the refresh and expiry times in a metadata row.
 * readPinnedApps checks that metadata first and reads the ID rows only when the expiry is not
 * earlier than the caller's cutoff. It returns the IDs paired with the refresh time.
 */
package com.google.android.apps.playconsole.provider.client;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongCollection;

import unnamed.PinnedAppEntity;
import unnamed.PinnedAppKey;
import unnamed.PinnedAppRequest;
import unnamed.PinnedAppRow;
import unnamed.PinnedAppsColumns;
import unnamed.PinnedAppsMetadataUris;
import unnamed.PinnedAppsRowUris;
import unnamed.PinnedAppsTable;
import unnamed.PinnedAppsTimestamps;
import unnamed.PinnedAppsUpdate;
import unnamed.PinnedAppsUris;
import unnamed.ProviderException;
import unnamed.ProviderRequest;
import unnamed.ProviderUtils;
import unnamed.GaiaUser;
import unnamed.AppIdList;
import unnamed.TimedResult;

public final class PinnedAppsProviderClient implements ProviderReader, ProviderWriter {
  /**
   * readPinnedApps depends on this order: index 0 is the refresh time and index 1 is the expiry
   * time.
   */
  private static final String[] TIMING_COLUMNS = new String[] {
      "pinnedAppsRefreshTimeMillis", "pinnedAppsExpiryTimeMillis"};
  private static final String[] APP_ID_COLUMNS = new String[] {"appId"};

  @Override
  public Object read(
      ContentProviderClient client, Object request, long readBeforeMillis) throws ProviderException {
    return readPinnedApps(client, (PinnedAppRequest) request, readBeforeMillis);
  }

  @Override
  public void write(
      ContentProviderClient client, Object requestObj, Object reponseObj) throws ProviderException {
    PinnedAppRequest request = (PinnedAppRequest) requestObj;
    ProviderRequest response = (ProviderRequest) reponseObj;

    GaiaUser key = request.account;
    String storeIdStr = key.id;
    long package_id = request.accountId;
    try {
      Uri pinnedAppsUri = PinnedAppsUris.newPinnedAppsUri(storeIdStr, package_id);
      // Both row sets are cleared before inserting, so IDs missing from the new response do not
      // survive from an earlier write. An empty ID list leaves the cache holding no apps.
      ProviderUtils.deleteRows(client, pinnedAppsUri);

      Uri deleteAllUri = PinnedAppsRowUris.newAllUri(storeIdStr, package_id);
      ProviderUtils.deleteRows(client, deleteAllUri);

      // Each app ID produces one row in the row-facet table and one entity row in the main
      // pinned-apps table. Both are keyed by account ID, package ID and app ID.
      for (long appId : ((AppIdList) response.data).appIds) {
        Uri rowFacetUri = PinnedAppsRowUris.ROW_FACET_URI;
        Uri rowUri = PinnedAppsRowUris.newUri(storeIdStr, package_id, appId);
        final PinnedAppRow row = new PinnedAppRow();
        row.pinnedAppKey = PinnedAppKey.create(key, package_id);
        row.appId = appId;
        ProviderUtils.insertRows(client,
            PinnedAppsUpdate.class, rowFacetUri, rowUri, ProviderUtils.toContentValues(PinnedAppRow.class, row));

        Uri facetUri = PinnedAppsUris.CONTENT_URI;
        Uri itemUri = PinnedAppsUris.buildUri(storeIdStr, package_id, appId);
        PinnedAppEntity entity = PinnedAppEntity.create(key, package_id, appId);
        ProviderUtils.insertRows(client,
            PinnedAppsTable.class, facetUri, itemUri, ProviderUtils.toContentValues(PinnedAppEntity.class, entity));
      }

      // Metadata is written after all rows, so the timestamps that make a later read accept the
      // cache are stored only once the ID rows exist.
      Uri metadataUri = PinnedAppsMetadataUris.buildUri(key, package_id);
      ProviderUtils.update(client, metadataUri,
          newMetadataContentValues(response.timestamps));
    } catch (RemoteException e) {
      throw new ProviderException(e);
    }
  }

  private static TimedResult<LongCollection> readPinnedApps(
      ContentProviderClient client, PinnedAppRequest request, long readBeforeMillis)
          throws ProviderException {
    GaiaUser key = request.account;
    String storeIdStr = key.id;
    long package_id = request.accountId;
    Cursor timingCursor = ProviderUtils.queryRows(client,
        PinnedAppsMetadataUris.buildUri(key, package_id), TIMING_COLUMNS);
    long refreshTimeMillis;
    // For example, with a stored expiry of 1000, a cutoff of 1500 returns TimedResult.EMPTY. A
    // cutoff of 1000 or less goes on to read the IDs, because the comparison is strict.
    try {
      // Missing or expired metadata means there is no usable cached list.
      if (!timingCursor.moveToFirst() || timingCursor.getLong(1) < readBeforeMillis) {
        return (TimedResult<LongCollection>) TimedResult.EMPTY;
      }
      // The result reports the refresh time as its timestamp, not the expiry.
      refreshTimeMillis = timingCursor.getLong(0);
    } finally {
      // The finally block closes the cursor on the early empty return too.
      timingCursor.close();
    }

    Cursor cursor = ProviderUtils.queryRows(client,
        PinnedAppsUris.newPinnedAppsUri(storeIdStr, package_id), APP_ID_COLUMNS);
    try {
      // The list is presized from the row count. Each row's single column is an app ID, added in
      // cursor order.
      LongCollection list = new LongArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
        list.add(cursor.getLong(0));
      }
      return TimedResult.of(list, refreshTimeMillis);
    } finally {
      cursor.close();
    }
  }

  /**
   * Builds a metadata update that holds only the two timestamp columns taken from the response.
   */
  private static ContentValues newMetadataContentValues(PinnedAppsTimestamps timing) {
    ContentValues values = new ContentValues();
    ProviderUtils.putValue(
        values, PinnedAppsColumns.EXPIRY_TIME, timing.expiryTimeMillis);
    ProviderUtils.putValue(
        values, PinnedAppsColumns.REFRESH_TIME, timing.refreshTimeMillis);
    return values;
  }
}
