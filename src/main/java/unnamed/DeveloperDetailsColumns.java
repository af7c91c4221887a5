package unnamed;

/** The columns of the UserAccessibleDeveloper view: the developer accounts a user can see. */
public final class DeveloperDetailsColumns {
  public static final ColumnType<Long> id = new ColumnType<>("id");
  public static final ColumnType<String> name = new ColumnType<>("name");
  public static final ColumnType<Long> sortKey = new ColumnType<>("sortKey");
  public static final ColumnType<String> title = new ColumnType<>("title");

  private DeveloperDetailsColumns() {}
}
