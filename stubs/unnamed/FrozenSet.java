// Stands in for Guava's ImmutableSet (a bundled copy): a set that cannot change, in its order.
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FrozenSet<E> extends AbstractSet<E> {
  public static final FrozenSet<Object> EMPTY = new FrozenSet<>(Collections.emptySet());

  private final Set<E> items;

  private FrozenSet(Collection<? extends E> items) {
    this.items = Collections.unmodifiableSet(new LinkedHashSet<E>(items));
  }

  public static <E> FrozenSet<E> copyOf(Collection<? extends E> items) {
    return new FrozenSet<>(items);
  }

  @Override
  public Iterator<E> iterator() {
    return items.iterator();
  }

  @Override
  public int size() {
    return items.size();
  }

  /** Collects items for a {@link FrozenSet}; a repeated item is kept once. */
  public static final class Builder<E> {
    private final LinkedHashSet<E> items = new LinkedHashSet<>();

    public Builder<E> add(E item) {
      items.add(item);
      return this;
    }

    public FrozenSet<E> build() {
      return new FrozenSet<>(items);
    }
  }
}
