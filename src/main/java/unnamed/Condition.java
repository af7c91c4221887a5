package unnamed;

import android.database.DatabaseUtils;

import java.util.Collection;

/**
 * One comparison of a selection, with the conjunction that joins it to the next one. The value is
 * written into the SQL as an escaped literal, since the callers pass no selection arguments.
 */
public class Condition {
  final String column;
  final String operator;
  private final Object value;
  String conjunction;

  Condition(String column, String operator, Object value) {
    this.column = column;
    this.operator = operator;
    this.value = value;
  }

  public void setConjunction(String conjunction) {
    this.conjunction = conjunction;
  }

  void appendTo(StringBuilder sql) {
    sql.append(column).append(' ').append(operator).append(' ');
    if (value instanceof Number) {
      sql.append(value);
    } else {
      DatabaseUtils.appendEscapedSQLString(sql, String.valueOf(value));
    }
  }

  /** A comparison with a list of numbers, such as "appId NOT IN (1,2)". */
  public static final class ListCondition extends Condition {
    private final long[] values;

    ListCondition(String column, String operator, long[] values) {
      super(column, operator, null);
      this.values = values;
    }

    @Override
    void appendTo(StringBuilder sql) {
      sql.append(column).append(' ').append(operator).append(" (");
      for (int i = 0; i < values.length; i++) {
        sql.append(i == 0 ? "" : ",").append(values[i]);
      }
      sql.append(')');
    }
  }

  /** A membership test with a list of escaped values, such as "id NOT IN ('a','b')". */
  public static final class InClause extends Condition {
    private final Collection<?> values;

    public InClause(String column, Collection<?> values, boolean in) {
      super(column, in ? "IN" : "NOT IN", null);
      this.values = values;
    }

    @Override
    void appendTo(StringBuilder sql) {
      sql.append(column).append(' ').append(operator).append(" (");
      String separator = "";
      for (Object value : values) {
        sql.append(separator);
        DatabaseUtils.appendEscapedSQLString(sql, String.valueOf(value));
        separator = ",";
      }
      sql.append(')');
    }
  }
}
