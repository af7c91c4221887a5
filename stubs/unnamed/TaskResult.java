// Stands in for a bundled library's finished task (a bundled copy). No job here reaches it.
package unnamed;

public final class TaskResult {
    public Object value;
}
