// Stands in for the push library's account resolver (a bundled copy), whose call suspends, and the
// account id lookup of Play services' auth.
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;

public interface AccountLookup {
  Object resolve(LookupRequest request, Continuation<?> continuation);

  /** The account's id: on this device a Google account's name stands for its id, as in AuthApi. */
  static String lookup(Context context, String accountName) {
    return accountName;
  }
}
