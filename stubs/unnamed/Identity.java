// Stands in for Guava's directExecutor() (a bundled copy): runs each task on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public enum Identity implements Executor {
  INSTANCE;

  @Override
  public void execute(Runnable task) {
    task.run();
  }
}
