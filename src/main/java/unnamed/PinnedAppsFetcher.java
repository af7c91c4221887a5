package unnamed;

import android.content.ContentProviderClient;
import android.database.Cursor;
import android.net.Uri;

import java.util.LinkedHashSet;
import java.util.Set;

/** Reads the pins set or cleared on the device since the last sync, for sending to the server. */
public final class PinnedAppsFetcher {
  private static final String[] APP_ID_COLUMNS = {"appId"};

  private PinnedAppsFetcher() {}

  /** The device's pins against those last synced: the ones added and the ones removed. */
  public static UpdatePinnedAppsRequest fetch(ContentProviderClient client, PinnedAppRequest request)
      throws ProviderException {
    Set<Long> pinned = appIds(client, PinnedAppsUris.newPinnedAppsUri(request.account.id, request.accountId));
    Set<Long> synced = appIds(client, PinnedAppsRowUris.newAllUri(request.account.id, request.accountId));
    UpdatePinnedAppsRequest update = new UpdatePinnedAppsRequest();
    update.addedAppIds = pinned.stream().filter(appId -> !synced.contains(appId)).mapToLong(Long::longValue).toArray();
    update.removedAppIds = synced.stream().filter(appId -> !pinned.contains(appId)).mapToLong(Long::longValue).toArray();
    return update;
  }

  private static Set<Long> appIds(ContentProviderClient client, Uri uri) throws ProviderException {
    Set<Long> appIds = new LinkedHashSet<>();
    try (Cursor cursor = ProviderUtils.queryRows(client, uri, APP_ID_COLUMNS)) {
      while (cursor.moveToNext()) {
        appIds.add(cursor.getLong(0));
      }
    }
    return appIds;
  }
}
