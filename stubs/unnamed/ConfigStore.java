// Stands in for the push library's client configuration (a bundled copy). No job here reads it.
package unnamed;

public interface ConfigStore {}
