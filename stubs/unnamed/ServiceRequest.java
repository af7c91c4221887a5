// Stands in for a Play services request of a bundle (a bundled copy); no job sends one here.
package unnamed;

public final class ServiceRequest {}
