/*
 * Keeps one lazily created shared tracker. It turns queued dialog requests into MessageDialogs on
 * the foreground activity and later closes them. showPending drains pendingDialogs, showing a
 * dialog for each one and recording it in shownDialogs. dismissAll empties shownDialogs and posts
 * each dismissal to the main looper.
 */
package ui

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicInteger

internal class SessionTracker {
    interface Callback

    private val idCounter = AtomicInteger(1001)
    private val pendingDialogs = arrayListOf<PendingDialog>()
    private val shownDialogs = ArrayList<MessageDialog>()

    constructor()

    /**
     * The list is empty when this returns, but the dialogs close later on the main thread.
     */
    fun dismissAll() {
        if (shownDialogs.size > 0) {
            var iterator = shownDialogs.iterator()
            while (iterator.hasNext()) {
                try {
                    val dlg = iterator.next()
                    dlg.isShowing()
                    val mainHandler = Handler(Looper.getMainLooper())
                    mainHandler.post { dismissDialog(dlg) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs even when the try block threw, so every entry is removed.
                iterator.remove()
            }
        }
    }

    fun showPending() {

        if (pendingDialogs.isNotEmpty()) {
            val purge = pendingDialogs.iterator()
            while(purge.hasNext()) {
                val pending = purge.next()

                val dlgHandler: MessageDialog
                val foregroundActivityManager = ForegroundActivityManager.instance
                val activity = foregroundActivityManager.activity
                // Throws if no activity is recorded or it has been collected. The current entry
                // and later ones then stay queued.
                dlgHandler = MessageDialog(activity!!, pending.title(), pending.content())
                shownDialogs.add(dlgHandler)
                dlgHandler.showDialog()
                attachListener(dlgHandler, null)
                purge.remove()

            }
        }
    }

    private fun attachListener(dialog: MessageDialog?, callback: Callback?) {
        // Without both a dialog and a callback, no listener is set.
        if (callback == null || dialog == null) {
            return
        }
        dialog.setListener(DialogListenerAdapter(callback))
    }

    private fun dismissDialog(dialogHandler: MessageDialog) {
        dialogHandler.dismiss()
    }

    companion object {
        @Volatile
        private var INSTANCE: SessionTracker? = null

        private fun peekInstance(): SessionTracker? {
            return INSTANCE
        }

        private fun setInstance(instance: SessionTracker?) {
            INSTANCE = instance
        }

        @JvmStatic
        val instance: SessionTracker
            get() {
                // The volatile field is read without the lock, then checked again and set under
                // the class lock, so only one instance is ever stored.
                if (peekInstance() == null) {
                    synchronized(SessionTracker::class.java) {
                        if (peekInstance() == null) {
                            val queue = SessionTracker()
                            setInstance(queue)
                        }
                    }
                }
                return peekInstance()!!
            }
    }

    class DialogListenerAdapter(callback: SessionTracker.Callback) : MessageDialog.Listener {

        override fun onAccepted() {
            throw NullPointerException();
        }
    }
}
