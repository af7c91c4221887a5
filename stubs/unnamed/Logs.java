// Stands in for Kotlin's string concatenation helpers as a library inlined them (a bundled copy).
package unnamed;

public final class Logs {
  private Logs() {}

  /** "DELETE FROM t WHERE w" from (w, t, "DELETE FROM ", " WHERE "). */
  public static String joinSql(String whereClause, String table, String head, String separator) {
    return head + table + separator + whereClause;
  }

  /** The prefix, then the text. */
  public static String concat(String text, String prefix) {
    return prefix + text;
  }
}
