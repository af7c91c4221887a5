// Stands in for a bundled library's event payload message (a bundled copy). No job here reaches it.
package unnamed;

public final class EventPayload {}
