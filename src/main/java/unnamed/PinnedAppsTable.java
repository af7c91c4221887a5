package unnamed;

/**
 * The columns of the PinnedApp table: the apps a user pinned in a developer account. The names
 * follow PinnedHelper's parameters, whose appId is the developer account and userId the app.
 */
public final class PinnedAppsTable {
  public static final ColumnType<String> accountKey = new ColumnType<>("userId");
  public static final ColumnType<Long> appId = new ColumnType<>("developerId");
  public static final ColumnType<Long> userId = new ColumnType<>("appId");

  private PinnedAppsTable() {}
}
