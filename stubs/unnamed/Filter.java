// Stands in for a SQL builder's column filter (a bundled copy); no job builds filters here.
package unnamed;

public class Filter {
  public final String table;
  public final String column;

  public Filter(String table, String column) {
    this.table = table;
    this.column = column;
  }
}
