// Stands in for a bundled service client's API key (a bundled copy).
package unnamed;

public interface KeyResult {}
