// Stands in for Firebase's component (a bundled copy): the types it gives and those it needs.
package unnamed;

import java.util.Set;

public final class ComponentDefinition {
  public final Set<DependencyKey> providedKeys;
  public final Set<ComponentDependency> dependencies;
  private final boolean singleValue;

  public ComponentDefinition(Set<DependencyKey> providedKeys, Set<ComponentDependency> dependencies,
      boolean singleValue) {
    this.providedKeys = providedKeys;
    this.dependencies = dependencies;
    this.singleValue = singleValue;
  }

  /** Whether it gives one value of its types, not a member of a set. */
  public boolean isSingleValue() {
    return singleValue;
  }
}
