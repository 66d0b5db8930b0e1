package ui

/**
 * A message waiting for a foreground activity: SessionTracker shows it as a MessageDialog.
 */
internal class PendingDialog(private val title: String, private val content: String) {

    fun title(): String = title

    fun content(): String = content
}
