package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A metric that counts, by label. */
public final class Counter {
    private final Map<String, Integer> counts = new HashMap<>();

    public synchronized void increment(String label) {
        counts.merge(label, 1, Integer::sum);
    }
}
