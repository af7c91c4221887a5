// Stands in for the push library's incoming push message (a bundled copy), which the library
// builds from what the push server sent.
package unnamed;

public final class PushMessage {
    public final String name;
    public final MetricData data;
    public final long timestamp;
    public final int count;
    /** The message's link, or null. */
    public final Uri2 extension;

    public PushMessage(String name, MetricData data, long timestamp, int count, Uri2 extension) {
        this.name = name;
        this.data = data;
        this.timestamp = timestamp;
        this.count = count;
        this.extension = extension;
    }
}
