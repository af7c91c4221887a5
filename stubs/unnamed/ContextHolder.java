// Stands in for a bundled library's holder of the application context (a bundled copy).
package unnamed;

import android.content.Context;

public class ContextHolder {
  public Context context;
}
