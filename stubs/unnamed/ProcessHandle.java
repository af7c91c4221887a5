// Stands in for a bundled library's handle of a process (a bundled copy). No job here reaches it.
package unnamed;

public final class ProcessHandle {
}
