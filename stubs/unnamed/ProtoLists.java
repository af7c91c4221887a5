// Stand-in for protobuf-lite's list helpers (Google's, not fetched).
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** The empty list that repeated fields start with, and adding to a repeated field. */
public final class ProtoLists {
    public static final ProtoList EMPTY_LIST = new ProtoList<>(Collections.emptyList());

    static {
        EMPTY_LIST.makeImmutable();
    }

    private ProtoLists() {}

    /** Adds each value to the list; a null value throws NullPointerException. */
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        for (T value : values) {
            list.add(Objects.requireNonNull(value));
        }
    }
}
