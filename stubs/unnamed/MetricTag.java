// Stands in for a tag of a push message's payload in the push library (a bundled copy).
package unnamed;

public final class MetricTag {
    public final String value;

    public MetricTag(String value) {
        this.value = value;
    }
}
