/*
 * Executor that runs every task on the Android main thread by posting it to a Handler for the main
 * looper; tasks never run inline, even when execute is called on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements java.util.concurrent.Executor {
  private static final Handler mainHandler = Handlers.forLooper(Looper.getMainLooper());

  @Override
  public final void execute(Runnable task) {
    mainHandler.post(task);
  }
}
