/*
 * Holds one pinned app's user id, developer id and app id, and copies them into ContentValues
 * under the PinnedApp table's column names.
 */
package unnamed;

import android.content.ContentValues;

/** A PinnedApp row: an app the user pinned in a developer account. */
public final class PinnedAppEntity implements ProviderUtils.Row {
  private final String userId;
  private final long developerId;
  private final long appId;

  private PinnedAppEntity(String userId, long developerId, long appId) {
    this.userId = userId;
    this.developerId = developerId;
    this.appId = appId;
  }

  public static PinnedAppEntity create(GaiaUser user, long developerId, long appId) {
    // Keeps only the user's id string, not the GaiaUser itself.
    return new PinnedAppEntity(user.id, developerId, appId);
  }

  @Override
  public void writeTo(ContentValues values) {
    values.put(PinnedAppsTable.userId.name, userId);
    values.put(PinnedAppsTable.developerId.name, developerId);
    values.put(PinnedAppsTable.appId.name, appId);
  }
}
