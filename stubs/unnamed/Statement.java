// Stands in for the push library's SQL statement (a bundled copy): its text and bound arguments.
package unnamed;

import java.util.List;

public final class Statement {
  public final String sql;
  public final List<?> args;

  public Statement(String sql, List<?> args) {
    this.sql = sql;
    this.args = args;
  }
}
