// The coroutine base classes and the creation probe are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.status

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Builds a coroutine that has not started yet from a suspending lambda with a receiver. Resuming
 * the returned continuation with Unit runs the body, and the body's value or exception is
 * delivered to completion. No interceptor is applied here.
 */
fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
        receiver: R,
        completion: Continuation<T>
): Continuation<Unit> {
    // The creation probe wraps completion first, so both branches below complete into
    // probeCompletion rather than the raw completion.
    val probeCompletion = probeCoroutineCreated(completion)
    // When the lambda is already a continuation implementation, its two-argument create builds the
    // state machine directly.
    return if (this is BaseContinuationImpl)
        create(receiver, probeCompletion)
    else {
        val context = probeCompletion.context
        // An empty context selects the restricted base, which takes no context. Any other context
        // goes to ContinuationImpl, which carries it so that interceptedContinuation can find an
        // interceptor.
        if (context === EmptyCoroutineContext)
            object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        // The first resume rethrows any failure passed in before the start. It
                        // then calls the lambda with this object as its continuation. If the
                        // lambda suspends, label stays at 1.
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                        }
                        // The suspended lambda has been resumed. Its result becomes the
                        // coroutine's result, or the exception is thrown onward.
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        else
            object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
    }
}

/**
 * Only ContinuationImpl instances are intercepted. Any other continuation is returned unchanged.
 */
fun <T> Continuation<T>.interceptedContinuation(): Continuation<T> =
        (this as? ContinuationImpl)?.intercepted() as Continuation<T>? ?: this
