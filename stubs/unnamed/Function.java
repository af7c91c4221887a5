// Stands in for Guava's base Function (a bundled copy): turns one value into another.
package unnamed;

public interface Function<F, T> {
  T apply(F input);
}
