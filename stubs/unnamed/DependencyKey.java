// Stands in for Firebase's qualified type of a dependency (a bundled copy).
package unnamed;

public final class DependencyKey {
  private final Class<?> qualifier;
  private final Class<?> type;

  public DependencyKey(Class<?> qualifier, Class<?> type) {
    this.qualifier = qualifier;
    this.type = type;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof DependencyKey
        && ((DependencyKey) other).qualifier == qualifier
        && ((DependencyKey) other).type == type;
  }

  @Override
  public int hashCode() {
    return qualifier.hashCode() * 31 + type.hashCode();
  }

  @Override
  public String toString() {
    return qualifier == DefaultQualifier.class ? type.getName() : "@" + qualifier.getName() + " " + type.getName();
  }
}
