package unnamed;

/** Stands in for Guava's AsyncFunction (a bundled copy): turns a value into a future. */
public interface AsyncTransform<I, O> {
  ListenableFuture<O> apply(I input) throws Throwable;
}
