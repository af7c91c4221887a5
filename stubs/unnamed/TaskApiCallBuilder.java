// Stands in for Play services' TaskApiCall builder (a bundled copy).
package unnamed;

public final class TaskApiCallBuilder {
  public Runnable call;
  public int methodKey;

  public TaskApiCall build() {
    return new TaskApiCall(Checks.checkNotNull(call, "call must be set"), methodKey);
  }
}
