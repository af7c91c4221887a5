/*
 * Single suspending step that takes a trigger request, a tag and a thread request.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ProcessStep {
    Object run(TriggerRequest request, String tag, ThreadRequest threadRequest, Continuation continuation);
}
