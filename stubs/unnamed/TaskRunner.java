// Stands in for a bundled library's task runner (a bundled copy). No job here runs a task on it.
package unnamed;

public interface TaskRunner {
  ListenableFuture run(RegistrationStep step);
}
