// Stand-in for protobuf-lite's list adapter (Google's, not fetched).
package unnamed;

import java.util.AbstractList;
import java.util.List;

/** A read-only view of a list that converts each element as it is read. */
public final class ConvertingList<F, T> extends AbstractList<T> {
    /** Converts one element, such as a repeated enum field's number to its enum value. */
    public interface Converter<F, T> {
        T convert(F from);
    }

    private final List<F> from;
    private final Converter<F, T> converter;

    public ConvertingList(List<F> from, Converter<F, T> converter) {
        this.from = from;
        this.converter = converter;
    }

    @Override
    public T get(int index) {
        return converter.convert(from.get(index));
    }

    @Override
    public int size() {
        return from.size();
    }
}
