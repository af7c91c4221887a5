/*
 * Holds one process-wide background executor, built when the class loads. It is a fixed pool of
 * four threads named from a numbered format and set to priority 5, wrapped by
 * SdkUtils.listeningDecorator. Threads are created as tasks arrive, up to four, and extra tasks
 * wait in the pool's unbounded queue.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class PluginExecutors {

  public static final ListeningExecutor BACKGROUND_EXECUTOR;

  static {
    NamedThreadFactoryBuilder backgroundTfactoryBuilder = new NamedThreadFactoryBuilder();
    backgroundTfactoryBuilder.setNameFormat("flutter-plugin-background-%d");
    backgroundTfactoryBuilder.setThreadPriority(5);
    BACKGROUND_EXECUTOR =
        SdkUtils.listeningDecorator(
            Executors.newFixedThreadPool(4, NamedThreadFactoryBuilder.build(backgroundTfactoryBuilder)));

    NamedThreadFactoryBuilder scheduledTfactoryBuilder = new NamedThreadFactoryBuilder();
    scheduledTfactoryBuilder.setNameFormat("flutter-plugin-scheduled-%d");
    scheduledTfactoryBuilder.setThreadPriority(5);
    SdkUtils.listeningScheduledDecorator(
        Executors.newScheduledThreadPool(2, NamedThreadFactoryBuilder.build(scheduledTfactoryBuilder)));
  }
}
