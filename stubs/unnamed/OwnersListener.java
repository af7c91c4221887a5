// Stands in for the account menu library's listener to owner changes (a bundled copy).
package unnamed;

public interface OwnersListener {}
