/*
 * Starts coroutines through their context's interceptor in cancellable mode. If starting throws,
 * the error goes to the completion continuation and is then rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Fails this continuation with [e] and rethrows it.
 */
private fun Continuation<*>.resumeWithException(e: Throwable): Nothing {
  // The continuation fails first so whatever awaits it sees the error; the throw then passes it to
  // the caller too.
  resumeWith(Result.failure(e))
  throw e
}

internal fun Continuation<Unit>.startCoroutineCancellable(completion: Continuation<*>) =
  try {
    // Resumes the already-created coroutine through its interceptor.
    intercepted().resumeCancellableWith(Result.success(Unit))
  } catch (e: Throwable) {
    completion.resumeWithException(e)
  }

internal fun <R, T> (suspend (R) -> T).startCoroutineCancellable(
  receiver: R,
  completion: Continuation<T>,
  onCancellation: ((cause: Throwable) -> Unit)? = null
) =
  try {
    // Builds the coroutine with the receiver bound and no interceptor, then wraps it;
    // onCancellation is handed on to the cancellable resume.
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
  } catch (e: Throwable) {
    completion.resumeWithException(e)
  }
