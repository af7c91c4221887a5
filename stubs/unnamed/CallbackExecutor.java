// Stands in for Firebase's executor of listeners (a bundled copy): runs each on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public final class CallbackExecutor implements Executor {
  public CallbackExecutor(int kind) {}

  @Override
  public void execute(Runnable task) {
    task.run();
  }
}
