// Stands in for a library's lazily made service of a context (a bundled copy); no job asks for it.
package unnamed;

import android.content.Context;
import java.util.concurrent.ScheduledExecutorService;

public final class ContextSupplier implements Provider<Object> {
  public ContextSupplier(ScheduledExecutorService executor, Context context, int kind, Object unused) {}

  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
