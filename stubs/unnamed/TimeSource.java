// Stands in for the push library's clock (a bundled copy). No job here reads it.
package unnamed;

public interface TimeSource {}
