// Stands in for a bundled service client's factory (reached through CronetFactory's kind 4,
// which nothing makes): the parts a service is made of.
package unnamed;

import android.content.Context;

public final class ServiceFactory {
  /** Flags that a step no job takes reads. */
  public static int flags;

  public final Context context;
  public final ConfigManager configManager;
  public final FlagsManager flagsManager;
  public final SchedulerHelper scheduler;
  public final DefaultClock clock;

  public ServiceFactory(
      Context context,
      ConfigManager configManager,
      FlagsManager flagsManager,
      SchedulerHelper scheduler,
      DefaultClock clock) {
    this.context = context;
    this.configManager = configManager;
    this.flagsManager = flagsManager;
    this.scheduler = scheduler;
    this.clock = clock;
  }
}
