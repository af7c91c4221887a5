// Stands in for a library's context helper (a bundled copy): the application's context, whose
// files are the app's own.
package unnamed;

import android.content.Context;

public final class ContextHelper {
  private ContextHelper() {}

  public static Context unwrap(Context context) {
    Context application = context.getApplicationContext();
    return application != null ? application : context;
  }
}
