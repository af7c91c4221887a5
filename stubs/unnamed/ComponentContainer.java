// Stands in for Firebase's component container (a bundled copy); no job asks one here.
package unnamed;

public interface ComponentContainer {
  Provider<?> getProvider(DependencyKey key);

  Provider<?> getSetProvider(DependencyKey key);
}
