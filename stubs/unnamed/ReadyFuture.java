// Stands in for Guava's ImmediateFuture (a bundled copy): a future done with its value.
package unnamed;

public class ReadyFuture<V> extends CancelPropagator<V> {
  public static final ReadyFuture<Object> NULL_VALUE = new ReadyFuture<>(null);

  public ReadyFuture(V value) {
    set(value);
  }
}
