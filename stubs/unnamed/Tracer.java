// Stands in for a tracing library (a bundled copy): sections of the system trace.
package unnamed;

import android.os.Trace;

public final class Tracer {
  private Tracer() {}

  /** Opens a section; the system trace keeps at most 127 characters of its name. */
  public static DeviceSelfCheck beginSection(String name) {
    Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    return new DeviceSelfCheck();
  }
}
