// Stands in for Guava's ThreadFactoryBuilder (a bundled copy): threads named by a format and count.
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactoryBuilder {
  private String nameFormat;
  private Integer priority;

  public NamedThreadFactoryBuilder setNameFormat(String nameFormat) {
    String.format(Locale.ROOT, nameFormat, 0);
    this.nameFormat = nameFormat;
    return this;
  }

  public NamedThreadFactoryBuilder setThreadPriority(int priority) {
    if (priority < Thread.MIN_PRIORITY || priority > Thread.MAX_PRIORITY) {
      throw new IllegalArgumentException("Thread priority (" + priority + ") out of range");
    }
    this.priority = priority;
    return this;
  }

  /** The factory the builder describes; each thread gets the next count in its name. */
  public static ThreadFactory build(NamedThreadFactoryBuilder builder) {
    String nameFormat = builder.nameFormat;
    Integer priority = builder.priority;
    ThreadFactory backing = Executors.defaultThreadFactory();
    AtomicLong count = new AtomicLong();
    return runnable -> {
      Thread thread = backing.newThread(runnable);
      if (nameFormat != null) {
        thread.setName(String.format(Locale.ROOT, nameFormat, count.getAndIncrement()));
      }
      if (priority != null) {
        thread.setPriority(priority);
      }
      return thread;
    };
  }
}
