/*
 * Caches the managed app ids of a developer account and reads them back as a cursor-backed
 * collection. write stores each id with its index in the apps table and records the refresh and
 * expiry times and the attention count on the account's metadata row. It then deletes app rows
 * whose id is absent from the response. read checks those metadata times, then wraps a cursor over
 * the account's app ids, in index order, in a CursorIdList that the caller must close.
 */
package com.google.android.apps.playconsole.provider.client;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import java.io.Closeable;

import it.unimi.dsi.fastutil.longs.AbstractLongCollection;
import it.unimi.dsi.fastutil.longs.AbstractLongIterator;
import it.unimi.dsi.fastutil.longs.LongIterator;

import unnamed.GaiaUser;
import unnamed.AppsColumns;
import unnamed.AppsUris;
import unnamed.AppIdsResponse;
import unnamed.ManagedAppIdsInfo;
import unnamed.PinnedAppsColumns;
import unnamed.PinnedAppsMetadataUris;
import unnamed.PinnedAppsTimestamps;
import unnamed.ProjectionBuilder;
import unnamed.ProviderException;
import unnamed.ProviderUtils;
import unnamed.ProviderRequest;
import unnamed.PinnedAppRequest;
import unnamed.ReviewUri;
import unnamed.TimedResult;

public final class ManagedAppIdsProviderClient implements ProviderReader, ProviderWriter {

  private static final String indexOrder;
  /**
   * Only the id column is queried, so CursorIterator reads column 0.
   */
  private static final String[] idColumns = {"id"};
  /**
   * This order fixes the indices in readManagedAppIds: 0 refresh, 1 expiry, 2 count.
   */
  private static final String[] managedAppColumns = {"managedAppsRefreshTimeMillis",
      "managedAppsExpiryTimeMillis", "numAppsNeedingAttention"};

  static {
    ProjectionBuilder builder = ProjectionBuilder.of(AppsColumns.index);
    builder.ascending = true;
    // Built once: the ascending order on index, passed as the final argument of the id query.
    indexOrder = builder.build();
  }

  @Override
  public final Object read(ContentProviderClient contentProviderClient, Object request, long minTimeMillis)
      throws ProviderException {
    return readManagedAppIds(contentProviderClient, (PinnedAppRequest) request, minTimeMillis);
  }

  @Override
  public final void write(ContentProviderClient contentProviderClient, Object request, Object response)
      throws ProviderException {
    PinnedAppRequest appRequest = (PinnedAppRequest) request;
    ProviderRequest managedAppIdsDataProviderRequest = (ProviderRequest) response;
    GaiaUser key = appRequest.account;
    long id = appRequest.accountId;
    long[] appIds = ((AppIdsResponse) managedAppIdsDataProviderRequest.data).appIds;
    try {
      for (int i = 0; i < appIds.length; i++) {
        // Each id's row gets index i, its position in the response; for example, the third id gets
        // 2.
        ReviewUri instance = ReviewUri.create(key, id, appIds[i]);
        instance.index = i;
        ContentValues contentValues =
            ProviderUtils.toContentValues(ReviewUri.class, instance);
        ContentValues indexValues = new ContentValues();
        ProviderUtils.putValue(indexValues, AppsColumns.index, i);
        // insertRows gets the full row values and, separately, values holding only the index.
        ProviderUtils.insertRows(
            contentProviderClient,
            AppsColumns.class,
            AppsUris.CONTENT_URI,
            contentValues,
            AppsUris.buildUri(key, id, appIds[i]),
            indexValues);
      }
      PinnedAppsTimestamps timestamps = managedAppIdsDataProviderRequest.timestamps;
      ContentValues values = new ContentValues();
      ProviderUtils.putValue(values, PinnedAppsColumns.managedAppsRefreshTime, timestamps.refreshTimeMillis);
      ProviderUtils.putValue(values, PinnedAppsColumns.managedAppsExpiryTime, timestamps.expiryTimeMillis);
      ProviderUtils.putValue(
          values, PinnedAppsColumns.numAppsNeedingAttention, ((AppIdsResponse) managedAppIdsDataProviderRequest.data).numAppsNeedingAttention);
      // Updates the account's metadata row with the new times and count; no insert is attempted.
      contentProviderClient.update(
          PinnedAppsMetadataUris.buildUri(key, id), values, null, null);
      Uri buildUri = AppsUris.buildUri(key, id);
      // notIn needs a first id, and appIds[0] would fail on an empty array, so an empty response
      // deletes all of the account's app rows instead.
      if (appIds.length == 0) {
        ProviderUtils.deleteRows(contentProviderClient, buildUri);
      } else {
        // With appIds [7, 9], rows of this account whose appId is neither 7 nor 9 are deleted.
        ProviderUtils.deleteRows(contentProviderClient, buildUri, AppsColumns.appId.notIn(appIds[0], appIds));
      }
    } catch (RemoteException e) {
      throw new ProviderException(e);
    }
  }

  private static TimedResult<ManagedAppIdsInfo> readManagedAppIds(ContentProviderClient contentProviderClient, PinnedAppRequest pinnedAppRequest, long minTimeMillis)
      throws ProviderException {
    GaiaUser key = pinnedAppRequest.account;
    long id = pinnedAppRequest.accountId;
    Cursor query = ProviderUtils.queryRows(contentProviderClient, PinnedAppsMetadataUris.buildUri(key, id), managedAppColumns);
    long refreshTimeMillis;
    int numAppsNeedingAttention;
    try {
      // When there is no metadata row, or its expiry time is before minTimeMillis, the method
      // returns TimedResult.EMPTY and runs no id query.
      if (!query.moveToFirst()) {
        return TimedResult.EMPTY;
      }
      if (query.getLong(1) < minTimeMillis) {
        return TimedResult.EMPTY;
      }
      // The refresh column, not the expiry, becomes the result's timestamp.
      refreshTimeMillis = query.getLong(0);
      numAppsNeedingAttention = query.getInt(2);
    } finally {
      query.close();
    }
    // The cursor stays open; the returned list reads its ids from it until the list is closed.
    Cursor idCursor = ProviderUtils.queryRows(contentProviderClient, AppsUris.buildUri(key, id), idColumns,
        AppsColumns.accountKeyId.equalTo(id), indexOrder);
    // Ownership of idCursor passes to the returned list.
    return TimedResult.of(ManagedAppIdsInfo.create(new CursorIdList(idCursor), numAppsNeedingAttention), refreshTimeMillis);
  }

  /**
   * A long collection over the id cursor that holds no copy, so the cursor must stay open while
   * the collection is used; close() releases it.
   */
  static final class CursorIdList extends AbstractLongCollection implements Closeable {

    private final Cursor cursor;

    @Override
    public final void close() {
      cursor.close();
    }

    @Override
    public final LongIterator iterator() {
      return longIterator();
    }

    CursorIdList(Cursor cursor) {
      this.cursor = cursor;
    }

    @Override
    public final LongIterator longIterator() {
      // Each call creates an iterator that rewinds the one shared cursor, so starting a second
      // iteration resets any iteration in progress.
      return new ManagedAppIdsProviderClient.CursorIterator(this.cursor);
    }

    @Override
    public final int size() {
      return cursor.getCount();
    }
  }

  static final class CursorIterator extends AbstractLongIterator {

    private final Cursor cursor;

    CursorIterator(Cursor cursor) {
      this.cursor = cursor;
      // Moves to the first row at once; on an empty cursor this leaves it after the last row, so
      // hasNext is false.
      cursor.moveToFirst();
    }

    @Override
    public final boolean hasNext() {
      return !this.cursor.isAfterLast();
    }

    @Override
    public final long nextLong() {
      // Reads the current row's id, then advances; after the last row the cursor is after last and
      // hasNext turns false.
      long value = this.cursor.getLong(0);
      this.cursor.moveToNext();
      return value;
    }
  }
}
