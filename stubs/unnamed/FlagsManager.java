// Stands in for a bundled service client's flags (reached only through CronetFactory's kind 4,
// which nothing makes): its context and settings.
package unnamed;

import android.content.Context;

public final class FlagsManager {
  public final Context context;
  public final ClientAppConfig config;

  public FlagsManager(Context context, ClientAppConfig config) {
    this.context = context;
    this.config = config;
  }
}
