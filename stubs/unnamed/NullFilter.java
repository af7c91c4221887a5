// Stands in for a SQL builder's null filter (a bundled copy).
package unnamed;

public final class NullFilter extends Filter {
  public NullFilter(String table, String column, ColumnRef ref) {
    super(table, column);
  }
}
