// Stands in for Firebase's dependency of a component (a bundled copy).
package unnamed;

public final class ComponentDependency {
  public final DependencyKey key;
  private final boolean set;
  private final boolean direct;

  public ComponentDependency(DependencyKey key, boolean set, boolean direct) {
    this.key = key;
    this.set = set;
    this.direct = direct;
  }

  /** Whether it needs the set of all the type's values. */
  public boolean isSet() {
    return set;
  }

  /** Whether it needs the value when it is made, not through a provider later. */
  public boolean isDirect() {
    return direct;
  }
}
