// Stands in for a bundled library's application bindings (reached only through CronetFactory's
// kind 4, which nothing makes): the application's context and executor.
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class ApplicationBindings {
  public Context context;
  public ExecutorService executor;
}
