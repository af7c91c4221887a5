// Stands in for a SQL builder's filter on a boolean column (a bundled copy).
package unnamed;

public final class BooleanFilter extends Filter {
  public BooleanFilter(String table, String column, ColumnRef ref, boolean value) {
    super(table, column);
  }
}
