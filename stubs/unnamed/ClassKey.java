package unnamed;

/** Stands in for the push library's key of a class (a bundled copy), equal for the same class in every run. */
public final class ClassKey {
  private final Class<?> type;

  public ClassKey(Class<?> type) {
    this.type = type;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ClassKey && ((ClassKey) other).type == type;
  }

  @Override
  public int hashCode() {
    return type.getName().hashCode();
  }
}
