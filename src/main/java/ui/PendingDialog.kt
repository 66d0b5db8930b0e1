/*
 * An immutable pair of title and content strings, read back only through its two accessor
 * functions.
 */
package ui

/**
 * A message waiting in SessionTracker's queue until an activity is in the foreground to show it.
 */
internal class PendingDialog(private val title: String, private val content: String) {
    fun title(): String = title
    fun content(): String = content
}
