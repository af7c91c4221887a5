// Stand-in for protobuf-lite's ProtobufList (Google's, not fetched), a repeated field's list.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.RandomAccess;

/** A repeated field's list: modifiable until its message is built. */
public class ProtoList<E> extends AbstractList<E> implements RandomAccess {
    private final ArrayList<E> items;
    private boolean modifiable = true;

    ProtoList(Collection<? extends E> items) {
        this.items = new ArrayList<>(items);
    }

    public final boolean isModifiable() {
        return modifiable;
    }

    final void makeImmutable() {
        modifiable = false;
    }

    @Override
    public final E get(int index) {
        return items.get(index);
    }

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    public final void add(int index, E element) {
        checkModifiable();
        items.add(index, element);
        modCount++;
    }

    @Override
    public final E set(int index, E element) {
        checkModifiable();
        return items.set(index, element);
    }

    @Override
    public final E remove(int index) {
        checkModifiable();
        modCount++;
        return items.remove(index);
    }

    private void checkModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }
}
