// Stands in for a bundled library's snapshot entry iterator (a bundled copy). No job here reaches it.
package unnamed;

import java.util.Iterator;

public final class EntryIterator implements Iterator<Object> {
    private final Iterator<Object> entries;

    public EntryIterator(EntryList entries, int kind) {
        this.entries = entries.iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }
}
