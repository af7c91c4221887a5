// Stands in for the push library's selection helpers (a bundled copy).
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SelectionUtil {
  private SelectionUtil() {}

  /** Rows whose column is one of the values, within the statement's rows where one is given. */
  public static Selection inClause(Statement statement, String column, String[] values) {
    StringBuilder sql = new StringBuilder();
    List<Object> args = new ArrayList<>();
    if (statement != null) {
      sql.append(statement.sql).append(" AND ");
      args.addAll(statement.args);
    }
    sql.append(column).append(" IN (").append(String.join(",", Collections.nCopies(values.length, "?")));
    args.addAll(Arrays.asList(values));
    return new Selection(sql.append(')').toString(), args);
  }
}
