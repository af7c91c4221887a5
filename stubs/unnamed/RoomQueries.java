// Stands in for Room's query runner (a bundled copy).
package unnamed;

import java.util.concurrent.Callable;

public final class RoomQueries {
  private RoomQueries() {}

  public static Object perform(Object database, boolean readOnly, boolean inTransaction,
      Callable<?> query) throws Exception {
    return query.call();
  }
}
