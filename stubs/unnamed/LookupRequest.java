// Stands in for the push library's account lookup request (a bundled copy).
package unnamed;

public interface LookupRequest {}
