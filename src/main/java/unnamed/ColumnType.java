package unnamed;

/**
 * One column of a provider table, as selections and writes name it.
 */
public final class ColumnType<T> {
  public final String name;

  public ColumnType(String name) {
    this.name = name;
  }

  /** "name = value". */
  public Condition equalTo(T value) {
    return new Condition(name, "=", value);
  }

  /** "name NOT IN (first, rest...)". */
  public Condition.ListCondition notIn(long first, long... rest) {
    long[] values = new long[rest.length + 1];
    values[0] = first;
    System.arraycopy(rest, 0, values, 1, rest.length);
    return new Condition.ListCondition(name, "NOT IN", values);
  }
}
