// Stands in for Play services' TaskApiCall (a bundled copy): a call for a client to run, with the
// key that names its method.
package unnamed;

public final class TaskApiCall {
  public final Runnable call;
  public final int methodKey;

  TaskApiCall(Runnable call, int methodKey) {
    this.call = call;
    this.methodKey = methodKey;
  }
}
