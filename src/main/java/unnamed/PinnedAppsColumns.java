package unnamed;

/**
 * The columns of the DeveloperAccountAccess table: a user's access to one developer account, its
 * place in the user's list, and when its managed and pinned app lists were fetched and expire.
 */
public final class PinnedAppsColumns {
  public static final ColumnType<String> packageName = new ColumnType<>("userId");
  public static final ColumnType<Long> itemId = new ColumnType<>("developerId");
  public static final ColumnType<Long> position = new ColumnType<>("position");
  public static final ColumnType<Long> managedAppsRefreshTime =
      new ColumnType<>("managedAppsRefreshTimeMillis");
  public static final ColumnType<Long> managedAppsExpiryTime =
      new ColumnType<>("managedAppsExpiryTimeMillis");
  public static final ColumnType<Long> numAppsNeedingAttention =
      new ColumnType<>("numAppsNeedingAttention");
  public static final ColumnType<Long> REFRESH_TIME = new ColumnType<>("pinnedAppsRefreshTimeMillis");
  public static final ColumnType<Long> EXPIRY_TIME = new ColumnType<>("pinnedAppsExpiryTimeMillis");

  private PinnedAppsColumns() {}
}
