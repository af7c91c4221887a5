package unnamed;

import android.content.ContentValues;

import com.google.protobuf.nano.MessageNano;

/**
 * A Settings row: a user's notification preferences for one developer account, with the times
 * they were fetched and go stale.
 */
public final class NotificationPrefsEntity implements ProviderUtils.Row {
  /** The user's Gaia id. */
  public String packageName;
  /** The user's account name. */
  public String developerId;
  /** The developer account's id. */
  public long accountId;
  public NotificationPrefs prefs;
  public long refreshTime;
  public long expiryTime;

  @Override
  public void writeTo(ContentValues values) {
    values.put(NotificationPrefsColumns.userName.name, packageName);
    values.put(NotificationPrefsColumns.developerId.name, accountId);
    values.put(NotificationPrefsColumns.accountId.name, developerId);
    values.put(NotificationPrefsColumns.prefs.name, MessageNano.toByteArray(prefs));
    values.put(NotificationPrefsColumns.refreshTime.name, refreshTime);
    values.put(NotificationPrefsColumns.expiryTime.name, expiryTime);
  }
}
