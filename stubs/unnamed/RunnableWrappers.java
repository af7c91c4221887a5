// Stands in for a tracing library's wrapper of tasks (a bundled copy); no trace is carried here, so a
// task runs as it is.
package unnamed;

public final class RunnableWrappers {
  private RunnableWrappers() {}

  public static Runnable wrap(Runnable task) {
    return task;
  }
}
