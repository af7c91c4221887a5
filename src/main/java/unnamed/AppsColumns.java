package unnamed;

/** The columns of the App table: one app of a user's developer account, with its place in the
 * developer's list. */
public final class AppsColumns {
  public static final ColumnType<String> accountId = new ColumnType<>("userId");
  public static final ColumnType<Long> accountKeyId = new ColumnType<>("developerId");
  public static final ColumnType<Long> appId = new ColumnType<>("id");
  public static final ColumnType<String> title = new ColumnType<>("title");
  public static final ColumnType<String> subtitle = new ColumnType<>("subtitle");
  public static final ColumnType<String> description = new ColumnType<>("description");
  public static final ColumnType<Long> refreshTime = new ColumnType<>("refreshTime");
  public static final ColumnType<Long> expiryTime = new ColumnType<>("expiryTime");
  public static final ColumnType<Long> index = new ColumnType<>("position");

  private AppsColumns() {}
}
