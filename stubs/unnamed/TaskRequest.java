// Stands in for a bundled library's task (a bundled copy).
package unnamed;

public interface TaskRequest {}
