// Stands in for the push library's outcome of a sync (a bundled copy). No job here reaches it.
package unnamed;

public final class Signal {
}
