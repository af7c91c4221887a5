package unnamed;

import kotlin.coroutines.Continuation;

/** Stands in for the push library's account resolver (a bundled copy), whose call suspends. */
public interface AccountLookup {
  Object resolve(LookupRequest request, Continuation<?> continuation);
}
