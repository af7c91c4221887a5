// Stands in for the push library's shared in-memory cache (a bundled copy). No job here reads it.
package unnamed;

public interface SharedCache {}
