// Stands in for Play services' task helpers (a bundled copy).
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskWrappers {
  private TaskWrappers() {}

  @SuppressWarnings("unchecked")
  public static Task<Object> wrap(Task<?> task) {
    return (Task<Object>) task;
  }
}
