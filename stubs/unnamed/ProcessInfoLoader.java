// Stands in for Primes' reader of the app's processes (a bundled copy); no job reads them here.
package unnamed;

import android.content.Context;

public final class ProcessInfoLoader {
  private ProcessInfoLoader() {}

  public static ProcessNameUtil load(Context context, String caller) {
    throw new UnsupportedOperationException();
  }
}
