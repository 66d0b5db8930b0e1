/*
 * Minimal contract a clause uses to claim a select and hand over its value.
 */
package app.async.select

import runtime.RunContext

interface SelectTarget<in R> {
    val context: RunContext

    fun trySelect(clauseObject: Any?, result: Any?): Boolean

    fun setResult(result: Any?)
}
