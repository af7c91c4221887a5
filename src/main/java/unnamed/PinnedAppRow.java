package unnamed;

import android.content.ContentValues;

/** A SyncedPinnedApp row: an app pinned in a developer account, as the server sent it. */
public final class PinnedAppRow implements ProviderUtils.Row {
  public PinnedAppKey pinnedAppKey;
  public long appId;

  @Override
  public void writeTo(ContentValues values) {
    values.put("userId", pinnedAppKey.userId);
    values.put("developerId", pinnedAppKey.developerId);
    values.put("appId", appId);
  }
}
