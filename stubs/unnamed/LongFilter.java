// Stands in for a SQL builder's filter on a number column (a bundled copy).
package unnamed;

public final class LongFilter extends Filter {
  public LongFilter(String table, String column, ColumnRef ref, long value) {
    super(table, column);
  }
}
