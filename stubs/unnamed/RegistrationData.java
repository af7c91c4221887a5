// Stands in for the push library's registration data (a bundled copy); no job registers here.
package unnamed;

public interface RegistrationData {}
