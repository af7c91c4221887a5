// Stands in for the push library's account resolver (a bundled copy), whose call suspends.
package unnamed;

import kotlin.coroutines.Continuation;

public interface AccountLookup {
  Object resolve(LookupRequest request, Continuation<?> continuation);
}
