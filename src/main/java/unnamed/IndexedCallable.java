/*
 * Defers a value: when called, it casts the source to a Provider and returns what its get gives.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Gives what its source provides: kind 11, the GrowthKit event reporter. */
public final class IndexedCallable implements Callable {
    private final Object source;
    private final int kind;

    public IndexedCallable(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Only kind 11 is handled; any other kind throws an IllegalArgumentException that names
        // the kind.
        switch (kind) {
            case 11:
                return ((Provider) source).get();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
