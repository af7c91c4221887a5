// Stands in for Guava's Suppliers.memoize and Iterables.tryFind (a bundled copy).
package unnamed;

public final class MiscUtils {
  private MiscUtils() {}

  /** A provider that asks the given one once and keeps its value. */
  public static <T> Provider<T> memoize(Provider<T> provider) {
    return new Provider<T>() {
      private boolean done;
      private T value;

      @Override
      public synchronized T get() {
        if (!done) {
          value = provider.get();
          done = true;
        }
        return value;
      }
    };
  }

  /** The first element that the predicate accepts, or absent. */
  public static <T> Result<T> tryFind(Iterable<T> items, Predicate2<? super T> predicate) {
    for (T item : items) {
      if (predicate.apply(item)) {
        return Result.of(item);
      }
    }
    return Result.fromNullable(null);
  }
}
