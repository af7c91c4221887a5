// Stands in for the push library's registration step (a bundled copy): a task and its request.
package unnamed;

public final class RegistrationStep {
  public final RegistrationTask task;
  public final RegistrationRequest request;

  public RegistrationStep(RegistrationTask task, RegistrationRequest request) {
    this.task = task;
    this.request = request;
  }
}
