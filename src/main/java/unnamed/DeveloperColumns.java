package unnamed;

/** The columns of the User table: when the user's developer list was fetched and expires. */
public final class DeveloperColumns {
  public static final ColumnType<String> id = new ColumnType<>("id");
  public static final ColumnType<Long> refreshTime = new ColumnType<>("refreshTimeMillis");
  public static final ColumnType<Long> expiryTime = new ColumnType<>("expiryTimeMillis");

  private DeveloperColumns() {}
}
