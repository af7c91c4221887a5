// Stands in for the push library's Room access to stored threads (a bundled copy).
package unnamed;

public interface ThreadRecordDao {}
