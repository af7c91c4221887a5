// Stands in for Guava's AsyncCallable (a bundled copy): starts work and gives its future.
package unnamed;

public interface FutureSupplier<V> {
  ListenableFuture<V> getFuture() throws Exception;
}
