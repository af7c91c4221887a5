// Stands in for a bundled library's empty promotions cache state (a bundled copy). No job here reaches it.
package unnamed;

public final class EmptyCacheState {}
