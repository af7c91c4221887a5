// Stands in for the push library's coroutine helpers (a bundled copy): runs a task's suspending
// block, blocking the calling thread or in a context.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object CoroutineBridge {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runBlocking(task: (CoroutineScope, Continuation<Any?>) -> Any?): Any? =
        kotlinx.coroutines.runBlocking(block = task as suspend CoroutineScope.() -> Any?)

    @Suppress("UNCHECKED_CAST")
    suspend fun withContext(context: CoroutineContext, task: (CoroutineScope, Continuation<Any?>) -> Any?): Any? =
        kotlinx.coroutines.withContext(context, task as suspend CoroutineScope.() -> Any?)
}
