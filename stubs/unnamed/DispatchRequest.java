// Stands in for a bundled library's dispatched request (a bundled copy).
package unnamed;

public interface DispatchRequest {}
