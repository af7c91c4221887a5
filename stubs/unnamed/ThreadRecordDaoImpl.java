// Stands in for Room's generated thread access (a bundled copy): the database it queries.
package unnamed;

public final class ThreadRecordDaoImpl implements ThreadRecordDao {
  public Object database;
}
