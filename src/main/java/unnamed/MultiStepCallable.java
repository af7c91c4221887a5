/*
 * Turns a finished map of condition results into an optional value: call reads the map from the
 * future and wraps the value in a Result unless some entry is false.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Kind 13: the promo, present only when each of its pages' conditions passed. */
public final class MultiStepCallable implements Callable {
    private final Object value;
    private final Future results;
    private final int kind;

    public MultiStepCallable(Object value, Future results, int kind) {
        this.value = value;
        this.results = results;
        this.kind = kind;
    }

    @Override
    public Object call() throws ExecutionException {
        switch (kind) {
            case 13:
                // An empty map counts as passed and gives a present value; {a: true, b: false}
                // gives Absent.
                boolean passed = !((Map) SdkUtils.getDone(results)).containsValue(false);
                return passed ? Result.of(value) : Absent.INSTANCE;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
