// Stands in for a bundled library's input of a dispatched request (a bundled copy).
package unnamed;

public interface DispatchInput {}
