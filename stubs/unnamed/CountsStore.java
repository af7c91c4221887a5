// Stands in for the push library's store of notification counts (a bundled copy).
package unnamed;

public interface CountsStore {}
