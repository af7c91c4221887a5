// Stands in for the push library's payload of a push message (a bundled copy).
package unnamed;

import java.util.List;

public final class MetricData {
    public final String category;
    public final String source;
    public final String sessionId;
    /** The payload's {@link MetricTag}s. */
    public final List tags;

    public MetricData(String category, String source, String sessionId, List tags) {
        this.category = category;
        this.source = source;
        this.sessionId = sessionId;
        this.tags = tags;
    }
}
