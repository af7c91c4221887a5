// Stands in for the push library's registration service (a bundled copy); no job reads one here.
package unnamed;

public interface RegistrationService {}
