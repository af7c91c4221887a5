// Stands in for a Play services API client (a bundled copy); no job calls the service here.
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public class ConfigManager {
  public Object client;

  /** A client of the application (CronetFactory's kind 4, which nothing makes). */
  public ConfigManager(
      Context context, ApiKeyHolder apiKey, ClientAppConfig config, ClockSource clock) {}

  public Task<Object> execute(Object call) {
    throw new UnsupportedOperationException();
  }
}
