// Stands in for Firebase's end of a token request (a bundled copy): the request leaves the map of
// requests in flight, and its task goes on.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.Map;

public final class RemoveEntryCallback implements Continuation<Object, Task<Object>> {
  private final SyncHelper requests;
  private final Object key;

  public RemoveEntryCallback(SyncHelper requests, Object key, int kind) {
    this.requests = requests;
    this.key = key;
  }

  @Override
  public Task<Object> then(Task<Object> task) {
    synchronized (requests) {
      ((Map<?, ?>) requests.second).remove(key);
    }
    return task;
  }
}
