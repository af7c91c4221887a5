// Stands in for a SQL builder's filter on a typed column (a bundled copy).
package unnamed;

public final class TypedFilter extends Filter {
  public TypedFilter(String table, String column, ColumnRef ref, FilterValue value, String type) {
    super(table, column);
  }
}
