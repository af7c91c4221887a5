// Stand-in for protobuf-lite's IntList (Google's, not fetched), the list of a repeated int or enum
// field.
package unnamed;

import java.util.Collection;

/** A repeated int field's list. */
public final class IntList extends ProtoList<Integer> {
    IntList(Collection<Integer> items) {
        super(items);
    }

    public void addInt(int value) {
        add(value);
    }
}
