// Stands in for the push library's registration request (a bundled copy).
package unnamed;

public interface RegistrationRequest {}
