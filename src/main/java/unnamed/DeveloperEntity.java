package unnamed;

import android.content.ContentValues;

/** A User row: when the user's list of developer accounts was fetched and goes stale. */
public final class DeveloperEntity implements ProviderUtils.Row {
  /** The user's Gaia id. */
  public String accountId;
  public long refreshTimeMillis;
  public long expiryTimeMillis;

  @Override
  public void writeTo(ContentValues values) {
    values.put(DeveloperColumns.id.name, accountId);
    values.put(DeveloperColumns.refreshTime.name, refreshTimeMillis);
    values.put(DeveloperColumns.expiryTime.name, expiryTimeMillis);
  }
}
