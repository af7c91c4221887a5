// Stands in for Guava's base Predicate (a bundled copy): a yes or no about a value.
package unnamed;

public interface Predicate2<T> {
  boolean apply(T input);
}
