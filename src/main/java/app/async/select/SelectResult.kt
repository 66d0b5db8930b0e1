/*
 * Outcome of a clause attempt, matched to selectOrRegister's integer codes by ordinal.
 */
package app.async.select

enum class SelectResult {
    SUCCESSFUL,

    REREGISTER,

    CANCELLED,

    ALREADY_SELECTED
}
