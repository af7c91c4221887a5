// Stands in for a tracing library's open section (a bundled copy): closing it ends the section.
package unnamed;

import android.os.Trace;

public final class DeviceSelfCheck implements AutoCloseable {
  @Override
  public void close() {
    Trace.endSection();
  }
}
