// Stands in for the push library's row selection (a bundled copy): a WHERE clause and its arguments.
package unnamed;

import java.util.List;

public final class Selection {
  /** What the promotions' targeting reads before an empty batch. */
  public static int defaultValue;

  public final String sql;
  public final List<?> args;

  public Selection(String sql, List<?> args) {
    this.sql = sql;
    this.args = args;
  }

  public static Selection of(Statement statement) {
    return new Selection(statement.sql, statement.args);
  }
}
