@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs [block] with [receiver] in the current thread without dispatching and
 * resumes [completion] with its result unless it suspended.
 */
@Suppress("UNCHECKED_CAST")
internal fun <R, T> startCoroutineUndispatched(
  block: suspend (R) -> T,
  receiver: R,
  completion: Continuation<T>
) {
  val actualCompletion = probeCoroutineCreated(completion)
  val result = try {
    val context = completion.context
    // Installs the completion's thread-context elements for this synchronous run. The finally
    // below restores them even when block throws.
    val oldValue = updateThreadContext(context, null)
    try {
      (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
    } finally {
      restoreThreadContext(context, oldValue)
    }
  } catch (e: Throwable) {
    // A synchronous throw completes the coroutine exceptionally instead of propagating to the
    // caller.
    actualCompletion.resumeWithException(e)
    return
  }
  // COROUTINE_SUSPENDED means the block resumes the completion itself later, so it must not be
  // resumed here.
  if (result !== COROUTINE_SUSPENDED) {
    actualCompletion.resume(result as T)
  }
}

/**
 * Runs [block] with [receiver] undispatched in this scope coroutine and returns its result,
 * or [COROUTINE_SUSPENDED] when it suspended or still has to wait for children.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T, R> ScopeCoroutine<T>.callUndispatched(
  receiver: R,
  block: suspend (R) -> T
): Any? {
  val result: Any? = try {
    (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
  } catch (e: Throwable) {
    // Wrapping the throw lets makeCompletingOnce treat it as an exceptional final state.
    CompletedExceptionally(e)
  }
  if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
  val token = makeCompletingOnce(result)
  return when {
    // Children are still running and the scope completes later, so the caller has to suspend.
    token === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
    // The cause of the final state is rethrown to the caller.
    token is CompletedExceptionally -> throw token.cause
    else -> token.unboxState()
  }
}
