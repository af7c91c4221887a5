// Stands in for the push library's thread state change (a bundled copy); no job makes one here.
package unnamed;

public final class ThreadStateUpdate {}
