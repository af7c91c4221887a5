// Stand-in for protobuf-lite's LongList (Google's, not fetched), the list of a repeated long field.
package unnamed;

import java.util.Collection;

/** A repeated long field's list. */
public final class LongList extends ProtoList<Long> {
    LongList(Collection<Long> items) {
        super(items);
    }

    public void addLong(long value) {
        add(value);
    }

    public long getLong(int index) {
        return get(index);
    }

    public long setLong(int index, long value) {
        return set(index, value);
    }
}
