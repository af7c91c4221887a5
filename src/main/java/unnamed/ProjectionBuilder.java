package unnamed;

/**
 * The sort order of a query on one column: descending unless {@link #ascending} is set.
 */
public final class ProjectionBuilder {
  private final ColumnType<?> column;
  public boolean ascending;

  private ProjectionBuilder(ColumnType<?> column) {
    this.column = column;
  }

  public static ProjectionBuilder of(ColumnType<?> column) {
    return new ProjectionBuilder(column);
  }

  /** The ORDER BY term, such as "position ASC". */
  public String build() {
    return column.name + (ascending ? " ASC" : " DESC");
  }
}
