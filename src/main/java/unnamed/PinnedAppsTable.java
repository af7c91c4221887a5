package unnamed;

/**
 * The columns of the PinnedApp table: the apps a user pinned in a developer account.
 */
public final class PinnedAppsTable {
  public static final ColumnType<String> userId = new ColumnType<>("userId");
  public static final ColumnType<Long> developerId = new ColumnType<>("developerId");
  public static final ColumnType<Long> appId = new ColumnType<>("appId");

  private PinnedAppsTable() {}
}
