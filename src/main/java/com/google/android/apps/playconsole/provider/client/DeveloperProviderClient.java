/*
 * Stores a user's developer account list in the content provider and reads it back. write first
 * records the refresh and expiry times under the user's developer URI. It then writes one metadata
 * row per entry with its position, deletes metadata rows for entries no longer listed, and writes
 * each entry's id, name and title into the item table. read returns the list only when the stored
 * refresh time is not older than minTimeMillis, loading the entries from a second query ordered by
 * sortKey. delete clears the metadata rows for a PinnedAppRequest's account and account id.
 */
package com.google.android.apps.playconsole.provider.client;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.libraries.social.images.LegacyDownloader;

import unnamed.DeveloperEntry;
import unnamed.DeveloperAccountsResponse;
import unnamed.ColumnType;
import unnamed.Condition;
import unnamed.DeveloperColumns;
import unnamed.DeveloperDetailsColumns;
import unnamed.DeveloperEntity;
import unnamed.DeveloperUris;
import unnamed.ItemColumns;
import unnamed.ItemUris;
import unnamed.PinnedAppsColumns;
import unnamed.PinnedAppsMetadataUris;
import unnamed.PinnedAppRequest;
import unnamed.ProjectionBuilder;
import unnamed.ProviderException;
import unnamed.ProviderUtils;
import unnamed.ProviderRequest;
import unnamed.SelectionBuilder;
import unnamed.TimedResult;
import unnamed.GaiaUser;

public final class DeveloperProviderClient
    implements ProviderDeleter, ProviderReader, ProviderWriter {

  /**
   * Passed to the details query in readDevelopers.
   */
  private static final String developerColumns;

  static {
    // Built once: the ascending order on sortKey.
    ProjectionBuilder builder = ProjectionBuilder.of(DeveloperDetailsColumns.sortKey);
    builder.ascending = true;
    developerColumns = builder.build();
  }

  @Override
  public final Object read(ContentProviderClient contentProviderClient, Object request, long minTimeMillis)
      throws ProviderException {
    // The request must be a GaiaUser, here and in write.
    return readDevelopers(contentProviderClient, (GaiaUser) request, minTimeMillis);
  }

  @Override
  public final void delete(ContentProviderClient contentProviderClient, Object request)
      throws ProviderException {
    PinnedAppRequest appRequest = (PinnedAppRequest) request;
    // Deletes by the metadata URI built from the request's account and account id.
    ProviderUtils.deleteRows(
        contentProviderClient, PinnedAppsMetadataUris.buildUri(appRequest.account, appRequest.accountId));
  }

  @Override
  public final void write(ContentProviderClient contentProviderClient, Object request, Object response)
      throws ProviderException {
    GaiaUser appKey = (GaiaUser) request;
    ProviderRequest providerRequest = (ProviderRequest) response;
    // packageName holds the user's id and is written as the metadata rows' packageName column.
    String packageName = appKey.id;
    DeveloperEntry[] items = ((DeveloperAccountsResponse) providerRequest.data).developers;
    long refreshTimeMillis = providerRequest.timestamps.refreshTimeMillis;
    long expiryTimeMillis = providerRequest.timestamps.expiryTimeMillis;
    try {
      Uri contentUri = DeveloperUris.CONTENT_URI;
      Uri developerUri = DeveloperUris.buildUri(appKey.id);
      DeveloperEntity developerEntity = new DeveloperEntity();
      developerEntity.accountId = appKey.id;
      developerEntity.refreshTimeMillis = refreshTimeMillis;
      developerEntity.expiryTimeMillis = expiryTimeMillis;
      // The developer row holds only the account id and the two timestamps; readDevelopers checks
      // its refresh time before anything else.
      ProviderUtils.insertRows(
          contentProviderClient,
          DeveloperColumns.class,
          contentUri,
          developerUri,
          ProviderUtils.toContentValues(DeveloperEntity.class, developerEntity));
      for (int i = 0; i < items.length; i++) {
        DeveloperEntry item = items[i];
        ContentValues values = new ContentValues();
        ProviderUtils.putValue(values, PinnedAppsColumns.packageName, packageName);
        ProviderUtils.putValue(values, PinnedAppsColumns.itemId, item.id);
        // position records the entry's place in the response, 0 for the first.
        ProviderUtils.putValue(values, PinnedAppsColumns.position, i);
        ProviderUtils.insertRows(
            contentProviderClient,
            PinnedAppsColumns.class,
            PinnedAppsMetadataUris.CONTENT_URI,
            PinnedAppsMetadataUris.buildUri(appKey, items[i].id),
            values);
      }
      // Remove stored rows of this account whose item is no longer in the list.
      SelectionBuilder selection = new SelectionBuilder();
      Condition packageCondition =
          ((ColumnType) PinnedAppsColumns.packageName).equalTo((Object) appKey.id);
      if (selection.conditions.size() > 0) {
        selection.conditions.get(selection.conditions.size() - 1).setConjunction("AND");
      }
      selection.conditions.add(packageCondition);
      selection.changed = true;
      // With entries [4, 8, 15], firstId is 4 and otherIds is [8, 15], so this account's rows with
      // any other itemId are deleted. With an empty list no itemId condition is added, so every
      // row of the account is deleted.
      if (items.length > 0) {
        long firstId = items[0].id;
        long[] otherIds = new long[items.length - 1];
        for (int i = 0; i < otherIds.length; i++) {
          otherIds[i] = items[i + 1].id;
        }
        Condition.ListCondition idCondition = PinnedAppsColumns.itemId.notIn(firstId, otherIds);
        if (selection.conditions.size() > 0) {
          selection.conditions.get(selection.conditions.size() - 1).setConjunction("AND");
        }
        selection.conditions.add(idCondition);
        selection.changed = true;
      }
      // Runs after the inserts, and the rows just written carry listed ids, so all of them are
      // kept.
      contentProviderClient.delete(PinnedAppsMetadataUris.CONTENT_URI, selection.build(), null);
      // Item rows are written per entry under ItemUris.buildUri(id); this method removes none of
      // them.
      for (DeveloperEntry app : items) {
        ContentValues itemValues = new ContentValues();
        ProviderUtils.putValue(itemValues, ItemColumns.id, app.id);
        ProviderUtils.putValue(itemValues, ItemColumns.name, app.name);
        ProviderUtils.putValue(itemValues, ItemColumns.title, app.title);
        ProviderUtils.insertRows(
            contentProviderClient,
            ItemColumns.class,
            ItemUris.CONTENT_URI,
            ItemUris.buildUri(app.id),
            itemValues);
      }
    } catch (RemoteException e) {
      throw new ProviderException(e);
    }
  }

  private static TimedResult<DeveloperEntry[]> readDevelopers(
      ContentProviderClient contentProviderClient, GaiaUser appKey, long minTimeMillis)
      throws ProviderException {
    long timestamp;
    Cursor cursor = ProviderUtils.queryRows(contentProviderClient, DeveloperUris.buildUri(appKey.id), DeveloperColumns.refreshTime, DeveloperColumns.expiryTime);
    try {
      // When there is no developer row yet, or its refresh time is before minTimeMillis, the
      // method returns TimedResult.EMPTY without running the second query.
      if (!cursor.moveToFirst()) {
        return TimedResult.EMPTY;
      }
      if (cursor.getLong(0) < minTimeMillis) {
        return TimedResult.EMPTY;
      }
      // The expiry column becomes the result's timestamp.
      timestamp = cursor.getLong(1);
    } finally {
      cursor.close();
    }
    // This second query opens only after the first cursor is closed. developerColumns gives the
    // ascending sortKey order, and column 2, sortKey, is not copied.
    Cursor query = ProviderUtils.queryRows(contentProviderClient, LegacyDownloader.userAccessibleDevelopersUri(appKey.id), developerColumns, DeveloperDetailsColumns.id, DeveloperDetailsColumns.name, DeveloperDetailsColumns.sortKey, DeveloperDetailsColumns.title);
    try {
      int i = 0;
      // The array is sized from the row count, so each row fills the next slot in sortKey order.
      DeveloperEntry[] items = new DeveloperEntry[query.getCount()];
      while (query.moveToNext()) {
        DeveloperEntry item = new DeveloperEntry();
        item.id = query.getLong(0);
        item.name = query.getString(1);
        items[i++] = item;
        item.title = query.getString(3);
      }
      return TimedResult.of(items, timestamp);
    } finally {
      query.close();
    }
  }
}
