package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/** Stands in for Guava's ImmutableList (a bundled copy): a list that cannot change. */
public final class FrozenList<E> extends AbstractList<E> implements RandomAccess {
  public static final FrozenList<Object> EMPTY = new FrozenList<>(new Object[0]);

  private final Object[] items;

  private FrozenList(Object[] items) {
    this.items = items;
  }

  /**
   * Null items are accepted by of, copyOf and the builder, unlike Guava's ImmutableList, which
   * throws NullPointerException for any null element.
   */
  @SafeVarargs
  public static <E> FrozenList<E> of(E... items) {
    return new FrozenList<>(items.clone());
  }

  public static <E> FrozenList<E> copyOf(Iterable<? extends E> items) {
    ArrayList<E> copy = new ArrayList<>();
    for (E item : items) {
      copy.add(item);
    }
    return new FrozenList<>(copy.toArray());
  }

  public static <E> Builder<E> builder() {
    return new Builder<>();
  }

  @Override
  @SuppressWarnings("unchecked")
  public E get(int index) {
    return (E) items[index];
  }

  @Override
  public int size() {
    return items.length;
  }

  /** Collects items for a {@link FrozenList}. */
  public static final class Builder<E> {
    private final ArrayList<E> items = new ArrayList<>();

    public Builder<E> add(E item) {
      items.add(item);
      return this;
    }

    public FrozenList<E> build() {
      return new FrozenList<>(items.toArray());
    }
  }
}
