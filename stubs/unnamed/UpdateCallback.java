// Stands in for the flags library's snapshot update (a bundled copy): what it writes.
package unnamed;

public interface UpdateCallback {}
