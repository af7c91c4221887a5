// Stands in for a bundled service client's scheduler (reached only through CronetFactory's kind 4,
// which nothing makes): its context and executor.
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class SchedulerHelper {
  public final Context context;
  public final ExecutorService executor;

  public SchedulerHelper(Context context, ExecutorService executor) {
    this.context = context;
    this.executor = executor;
  }
}
