package unnamed;

/** The columns of the Developer table: one developer account, shared by all users. */
public final class ItemColumns {
  public static final ColumnType<Long> id = new ColumnType<>("id");
  public static final ColumnType<String> name = new ColumnType<>("name");
  public static final ColumnType<String> title = new ColumnType<>("title");

  private ItemColumns() {}
}
