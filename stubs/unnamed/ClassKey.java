// Stands in for the push library's key of a class (a bundled copy): its hash is the same for a
// class in every run.
package unnamed;

public final class ClassKey {
  private final Class<?> type;

  public ClassKey(Class<?> type) {
    this.type = type;
  }

  @Override
  public int hashCode() {
    return type.getName().hashCode();
  }
}
