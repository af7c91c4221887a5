package unnamed;

/** A user's developer account, the key of its synced pins. */
public final class PinnedAppKey {
  final String userId;
  final long developerId;

  private PinnedAppKey(String userId, long developerId) {
    this.userId = userId;
    this.developerId = developerId;
  }

  public static PinnedAppKey create(GaiaUser user, long developerId) {
    return new PinnedAppKey(user.id, developerId);
  }
}
