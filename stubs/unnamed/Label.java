// Stands in for a bundled library's label (a bundled copy). No job here reaches it.
package unnamed;

public final class Label {}
