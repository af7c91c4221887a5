package unnamed;

import android.content.ContentValues;

/**
 * The key of an app of a user's developer account. As a row model it is an App row with the app's
 * place in the developer's list.
 */
public final class ReviewUri implements ProviderUtils.Row {
  final String userId;
  final long developerId;
  final long appId;
  public long index;

  private ReviewUri(String userId, long developerId, long appId) {
    this.userId = userId;
    this.developerId = developerId;
    this.appId = appId;
  }

  public static ReviewUri create(GaiaUser user, long developerId, long appId) {
    return new ReviewUri(user.id, developerId, appId);
  }

  @Override
  public void writeTo(ContentValues values) {
    values.put(AppsColumns.accountId.name, userId);
    values.put(AppsColumns.accountKeyId.name, developerId);
    values.put(AppsColumns.appId.name, appId);
    values.put(AppsColumns.index.name, index);
  }
}
