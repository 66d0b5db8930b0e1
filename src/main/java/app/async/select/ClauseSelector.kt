/*
 * Coordinates a select over several clauses with a single atomic state field that every transition
 * changes by compare-and-set. The state starts as the registration sentinel and becomes a growing
 * list of clause objects as clauses register. Once a pending continuation is stored there, the
 * first clause to win the compare-and-set replaces it with its ClauseEntry and resumes the waiter.
 * The completed or cancelled sentinels end the select. cancelSelect can replace any state except
 * completed, and it then disposes every clause's handle. internalResult, clauses and the
 * cancellation slot are plain fields, so they are only published through the ordering of the
 * volatile state writes.
 */
package app.async.select

import app.coroutines.ContinuationBase
import app.coroutines.DisposableResource
import app.coroutines.PendingContinuation
import app.coroutines.SegmentWaiter
import runtime.RunContext
import segments.SlotSegment
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class ClauseSelector<R>(
    override val context: RunContext
) : ContinuationBase(), SelectTarget<R>, SegmentWaiter {
    /**
     * Stays null until assigned elsewhere; findClause returns null while it is unset.
     */
    private var clauses: List<ClauseEntry>? = null
    private var cancellationSegment: Any? = null
    private var index = -1
    private var internalResult: Any? = null

    /**
     * Must stay volatile, because AtomicReferenceFieldUpdater rejects non-volatile fields when the
     * updater is created.
     */
    @Volatile
    private var state: Any? = registrationState()

    private fun findClause(clauseObject: Any?): ClauseEntry? {
        val clauses = clauses ?: return null
        // Clauses are matched by identity, not equals; a clause object missing from a set list
        // throws instead of returning null.
        return clauses.firstOrNull { it.clauseObject === clauseObject }
            ?: error("Clause with object $clauseObject is not found")
    }

    // Return codes follow the ordinals of SelectResult
    private fun selectOrRegister(clauseObject: Any?, internalResult: Any?): Int {
        while (true) {
            val curState = state
            if (curState is PendingContinuation<*>) {
                // A null here means clauses is not set yet, and the loop reads the state again.
                val clauseData = findClause(clauseObject)
                    ?: continue
                // The register function runs before the compare-and-set, so if another thread
                // changes the state first it runs again on the next pass.
                val onCancellation = clauseData.invokeRegister(this, internalResult)
                if (STATE_UPDATER.compareAndSet(this, curState, clauseData)) {
                    // Stored only by the thread that won the compare-and-set; it is cleared again
                    // if resuming the waiter fails, and the call then reports 2 (CANCELLED).
                    this.internalResult = internalResult
                    if (tryResume(curState, onCancellation)) {
                        return 0
                    }
                    this.internalResult = null
                    return 2
                }
                continue
            }
            // A ClauseEntry in the state means another clause already won, so later callers get 3
            // (ALREADY_SELECTED).
            if (curState == completedState() || curState is ClauseSelector<*>.ClauseEntry)
                return 3
            if (curState == cancelledState())
                return 2
            if (curState == registrationState()) {
                // The first registration replaces the sentinel with a one-element list and returns
                // 1 (REREGISTER).
                if (STATE_UPDATER.compareAndSet(this, curState, listOf(clauseObject)))
                    return 1
                continue
            }
            if (curState !is List<*>) {
                error("Unexpected state: $curState")
            }
            // The plus operator builds a new list, so a failed compare-and-set leaves the old list
            // unchanged for the retry.
            if (STATE_UPDATER.compareAndSet(this, curState, curState + clauseObject))
                return 1
        }
    }

    override fun trySelect(clauseObject: Any?, result: Any?): Boolean =
        selectOrRegister(clauseObject, result) == 0

    /**
     * Only records the slot; nothing in this class reads these two fields back.
     */
    override fun invokeOnCancellation(segment: SlotSegment<*>, index: Int) {
        this.cancellationSegment = segment
        this.index = index
    }

    override fun setResult(result: Any?) {
        this.internalResult = result
    }

    /**
     * Overwrites a chosen ClauseEntry as well, stopping only at completed. Disposal runs just
     * once, because clauses is set to null afterwards.
     */
    override fun cancelSelect(cause: Throwable?) {
        var curState: Any?
        do {
            curState = state
            if (curState === completedState()) return
        } while (!STATE_UPDATER.compareAndSet(this, curState, cancelledState()))
        val clauses = clauses ?: return
        for (clause in clauses) {
            clause.disposeHandle()
        }
        internalResult = noResult()
        this.clauses = null
    }

    fun trySelectDetailed(clauseObject: Any?, result: Any?): SelectResult =
        toSelectResult(selectOrRegister(clauseObject, result))

    override fun invoke(cause: Throwable?) {
        cancelSelect(cause)
    }

    /**
     * Pairs a clause object with its register function and the handle to release when the select
     * is cancelled.
     */
    inner class ClauseEntry(
        @JvmField var clauseObject: Any?,
        private var blockHandle: Any?,
        @JvmField var registerFunction: ((SelectTarget<*>, Any?, Any?) -> (Throwable) -> Unit)?,
        @JvmField var handle: Any?,
        @JvmField var index: Int,
        internal var owner: ClauseSelector<R>
    ) {

        fun invokeRegister(select: SelectTarget<*>, param: Any?): ((Throwable) -> Unit)? =
            registerFunction?.invoke(select, blockHandle, param)

        /**
         * A slot segment handle has its slot cancelled at index in the owner's context. Any other
         * handle is disposed only if it is a DisposableResource and is otherwise ignored.
         */
        fun disposeHandle() {
            val handle = handle
            val owner = owner
            if (handle is SlotSegment<*>) {
                handle.onSlotCancelled(index, null, owner.context)
            } else {
                (handle as? DisposableResource)?.dispose()
            }
        }
    }

    private companion object {
        /**
         * Bound to the field by its name "state", so renaming that field makes class
         * initialisation fail.
         */
        private val STATE_UPDATER: AtomicReferenceFieldUpdater<ClauseSelector<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(ClauseSelector::class.java, Any::class.java, "state")
    }
}
