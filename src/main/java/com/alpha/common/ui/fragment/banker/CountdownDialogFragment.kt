/*
 * Shows a confirmation dialog whose confirm button counts down ten seconds, then becomes disabled
 * and reports the timeout. initView fills in the texts from the arguments, routes throttled
 * confirm clicks to onConfirm and starts the timer; onDestroyView cancels it. The fragment never
 * dismisses itself. Close and cancel ask the CountdownListener through onDismissRequest and pass
 * along whether time has run out. The dialog ignores Back, outside touches and cancel.
 */
package com.alpha.common.ui.fragment.banker

import com.alpha.book.R
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.content.ContextCompat
import app.commonbinding.ConfirmDialogBinding
import app.ui.BaseDialogFragment
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class CountdownDialogFragment : BaseDialogFragment<ConfirmDialogBinding>(), View.OnClickListener {
    private var listener: CountdownListener? = null
    /**
     * Set only in onFinish and passed with every dismiss request, so the listener can tell a
     * timed-out dialog from an early close.
     */
    private var timeUp = false
    /**
     * Stays empty if the confirm argument is missing, since a null from getString keeps this
     * default.
     */
    private var confirmText = ""

    interface CountdownListener {
        fun onConfirm()

        fun onTimeout()

        fun onDismissRequest(timeUp: Boolean)
    }

    /**
     * Ten seconds with one-second ticks; the label starts at (10)S from initView and is rewritten
     * on each tick.
     */
    private val countdownTimer = object : CountDownTimer(10000, 1000) {
        override fun onFinish() {
            binding.confirmButton.run {
                // Callbacks touch binding, so the timer must be cancelled before the view goes
                // away, as onDestroyView does.
                text = confirmText + "(0)S"
                setBackgroundResource(R.drawable.disabled_button_background)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.disabledText))
                // A disabled button stops touch clicks from reaching the RxView stream once
                // onTimeout has fired.
                isEnabled = false
                isClickable = false
                timeUp = true
                listener?.onTimeout()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds are truncated, so 9,400 ms left shows (9)S.
            val seconds = (millisUntilFinished / 1000).toInt()
            binding.confirmButton.text = confirmText + "($seconds)S"
        }
    }

    /**
     * Lets a host read back the current listener, which is null until setListener is called.
     */
    fun getListener(): CountdownListener? = listener

    /**
     * Create an instance of the dialog fragment with the given content and button texts
     */
    fun newInstance(content: String, cancelStr: String, confirmStr: String): CountdownDialogFragment {
        val args = Bundle()
        args.putString("content", content)
        args.putString("cancel", cancelStr)
        args.putString("confirm", confirmStr)
        return CountdownDialogFragment().apply {
            arguments = args
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConfirmDialogBinding {
        return ConfirmDialogBinding.inflate(inflater, container, false)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        binding.apply {
            closeButton.setOnClickListener(this@CountdownDialogFragment)
            cancelButton.setOnClickListener(this@CountdownDialogFragment)
            arguments?.apply {
                contentText.text = getString("content")
                cancelButton.text = getString("cancel")
                confirmText = getString("confirm") ?: confirmText
                confirmButton.text = "$confirmText(10)S"
            }
            // Confirm clicks are throttled to one per second
            RxView.clicks(confirmButton)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(::onConfirmClicked)
        }
        // Starting here ties the countdown to view creation; it runs on while the screen is
        // stopped, so the limit holds, and onDestroyView cancels it.
        countdownTimer.start()
    }

    fun setListener(l: CountdownListener) {
        listener = l
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.run {
            // The dialog is not cancelable and isBackKey consumes every Back event, so only the
            // listener can end the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener(::isBackKey)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(MATCH_PARENT, WRAP_CONTENT)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.closeButton.id -> listener?.onDismissRequest(timeUp)
            binding.cancelButton.id -> listener?.onDismissRequest(timeUp)
        }
    }

    override fun onDestroyView() {
        countdownTimer.cancel()
        super.onDestroyView()
    }

    private fun onConfirmClicked(unit: Any?) {
        listener?.onConfirm()
    }

    private fun isBackKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
