// Stands in for Guava's AsyncFunction (a bundled copy): turns a value into a future.
package unnamed;

public interface AsyncTransform<I, O> {
  ListenableFuture<O> apply(I input) throws Throwable;
}
