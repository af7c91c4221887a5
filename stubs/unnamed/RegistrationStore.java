// Stands in for the push library's registration store (a bundled copy); no job reads one here.
package unnamed;

public interface RegistrationStore {}
