// Stands in for Dagger's provider of a dependency (a bundled copy); no job reads one here.
package unnamed;

public interface DependencyProvider {}
