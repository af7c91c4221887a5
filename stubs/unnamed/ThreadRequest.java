// Stands in for the push library's reason of a sync (a bundled copy).
package unnamed;

public class ThreadRequest {}
