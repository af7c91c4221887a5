// Stands in for androidx's Consumer (a bundled copy): takes one value.
package unnamed;

public interface EventConsumer<T> {
  void accept(T value);
}
