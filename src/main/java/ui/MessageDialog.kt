/*
 * Shows a title and a message as a non-focusable panel near the top of the screen, and closes it
 * on touch. The view is inflated in the constructor, attached in onCreate and filled by bindText.
 * showDialog shows the panel once and then follows the view's height, which bounds the touch zone
 * that onTouchEvent checks.
 */
package ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import resources.R

internal class MessageDialog(context: Context, title: String, content: String) :
    Dialog(context, R.style.MessageDialogTheme) {

    private var title: String? = null
    private var content: String? = null
    private var contentView: View? = null

    private var listener: Listener? = null
    /**
     * Height of the content view from its latest layout. It is 0 until the layout listener stores
     * a value; a null stored there makes isInSwipeZone use 40.
     */
    private var height: Int? = 0
    /**
     * Y of the last ACTION_DOWN inside the zone; 0 means no such press has been recorded.
     */
    private var downY = 0f

    init {
        this.title = title
        this.content = content

        this.contentView = LayoutInflater.from(context).inflate(R.layout.dialog_message, null)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun showDialog() {
        // The guard stops a second call from showing the panel again or adding another layout
        // listener.
        if (!isShowing) {
            show()

            attachLayoutListener()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init always sets contentView, so the assertion holds here.
        setContentView(contentView!!)
        val window = window
        if (window != null) {
            window.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Not focusable, so the dialog does not take key input from the window below it.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            // With TOP gravity this moves the window 100 pixels down from the top edge.
            layoutParams.y = 100
            window.attributes = layoutParams
            window.setWindowAnimations(R.style.MessageDialogAnimation)
        }
        setCanceledOnTouchOutside(false)

        bindText()
    }

    private fun bindText() {
        val titleTextView = findViewById<TextView>(R.id.message_title)
        val contentTextView = findViewById<TextView>(R.id.message_content)
        // Empty strings leave the layout's own text in place.
        if (title!!.isNotEmpty()) {
            titleTextView!!.text = title
        }
        if (content!!.isNotEmpty()) {
            contentTextView!!.text = content
        }
    }

    // A release in the top zone dismisses the dialog; a tap there without a swipe also notifies the listener.
    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (this.isInSwipeZone(event)) {
                    this.downY = event.y
                }
            }

            MotionEvent.ACTION_UP -> {
                if (this.downY > 0) {
                    if (this.isInSwipeZone(event)) {
                        val upY = event.y

                        var yDiff = Math.abs(downY - upY);

                        // Example: a press at y=10 released at y=30 gives 20, which is at least
                        // 15, so the dialog only closes. Released at y=20 it gives 10, so the
                        // listener is told first.
                        if (yDiff >= 15) {
                            dismiss();
                        } else {
                            val listener = listener;
                            if (listener != null) {
                                listener.onAccepted()
                            }

                            dismiss()
                        }
                    }
                }

            }

        }

        // Returns false, which reports the event as not consumed.
        return false
    }

    private fun isInSwipeZone(event: MotionEvent): Boolean {
        val touchY = event.y

        // The zone is 0 < y <= height. For example, with height 120, y=50 counts, while y=0 and
        // y=130 do not.
        return touchY > 0 && touchY <= (this.height ?: 40)
    }

    private fun attachLayoutListener() {
        contentView?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                onLayoutChanged(
                    v,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }

        })

    }

    private fun onLayoutChanged(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Stores the laid-out height; a null view stores null.
        this.height = v?.height
    }


    interface Listener {
        fun onAccepted()
    }

}
