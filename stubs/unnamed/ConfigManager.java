// Stands in for a Play services API client (a bundled copy); no job calls the service here.
package unnamed;

import com.google.android.gms.tasks.Task;

public class ConfigManager {
  public Object client;

  public Task<Object> execute(Object call) {
    throw new UnsupportedOperationException();
  }
}
