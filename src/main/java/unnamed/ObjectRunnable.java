package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Gives the outcome of finished futures: kind 15 each page's condition result from a map of pages
 * to futures, 16 the value of one future, 17 the records of several stores' maps in one map.
 */
public final class ObjectRunnable implements Callable {
    private final Object target;
    private final int kind;

    public ObjectRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() throws ExecutionException {
        switch (kind) {
            case 15: {
                Map results = new HashMap();
                for (Map.Entry entry : ((Map<?, ?>) target).entrySet()) {
                    results.put(entry.getKey(), SdkUtils.getDone((Future) entry.getValue()));
                }
                return results;
            }
            case 16:
                return SdkUtils.getDone((Future) target);
            case 17: {
                Map records = new HashMap();
                for (Object future : (Collection) target) {
                    records.putAll((Map) SdkUtils.getDone((Future) future));
                }
                return records;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
