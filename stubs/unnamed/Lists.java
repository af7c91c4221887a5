// Stands in for Guava's Lists (a bundled copy).
package unnamed;

import java.util.AbstractList;
import java.util.List;

public final class Lists {
  private Lists() {}

  /** A view of the list whose items are passed through the function as they are read. */
  public static <F, T> List<T> transform(List<F> list, Function<? super F, ? extends T> function) {
    return new AbstractList<T>() {
      @Override
      public T get(int index) {
        return function.apply(list.get(index));
      }

      @Override
      public int size() {
        return list.size();
      }
    };
  }
}
