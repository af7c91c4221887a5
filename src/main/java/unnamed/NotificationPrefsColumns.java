package unnamed;

/** The columns of the Settings table: a user's notification preferences for a developer account. */
public final class NotificationPrefsColumns {
  public static final ColumnType<String> userName = new ColumnType<>("userName");
  public static final ColumnType<Long> developerId = new ColumnType<>("developerId");
  public static final ColumnType<String> accountId = new ColumnType<>("accountId");
  public static final ColumnType<byte[]> prefs = new ColumnType<>("prefs");
  public static final ColumnType<Long> refreshTime = new ColumnType<>("refreshTime");
  public static final ColumnType<Long> expiryTime = new ColumnType<>("expiryTime");

  private NotificationPrefsColumns() {}
}
