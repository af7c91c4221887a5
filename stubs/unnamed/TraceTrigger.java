// Stands in for the performance library's trace trigger (a bundled copy). No job here reaches it.
package unnamed;

public final class TraceTrigger {
    /** Set when the trace could not be triggered. */
    public boolean failed;
}
