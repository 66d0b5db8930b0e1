/*
 * Shows a confirmation dialog whose message and button labels come from the arguments Bundle set
 * by newInstance. initView binds all three buttons to this fragment's onClick and fills in the
 * texts. onActivityCreated makes the window transparent and full width. Close and cancel only
 * dismiss, while confirm dismisses and then notifies the ConfirmListener.
 */
package com.alpha.common.ui.fragment.banker

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import app.commonbinding.ConfirmDialogBinding
import app.ui.BaseDialogFragment

class ConfirmDialogFragment : BaseDialogFragment<ConfirmDialogBinding>(), View.OnClickListener {
    private var listener: ConfirmListener? = null

    /**
     * Create an instance of the dialog fragment with the given content and button texts
     */
    fun newInstance(content: String, cancelStr: String, confirmStr: String): ConfirmDialogFragment {
        // The texts travel in arguments under the keys content, cancel and confirm, which initView
        // reads back, so they are restored with the fragment. The listener is a plain field and
        // must be set again on a recreated instance.
        val args = Bundle()
        args.putString("content", content)
        args.putString("cancel", cancelStr)
        args.putString("confirm", confirmStr)
        return ConfirmDialogFragment().apply {
            arguments = args
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConfirmDialogBinding {
        return ConfirmDialogBinding.inflate(inflater, container, false)
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    fun setListener(l: ConfirmListener) {
        listener = l
    }

    override fun initView() {
        binding.apply {
            closeButton.setOnClickListener(this@ConfirmDialogFragment)
            cancelButton.setOnClickListener(this@ConfirmDialogFragment)
            confirmButton.setOnClickListener(this@ConfirmDialogFragment)
            arguments?.apply {
                contentText.text = getString("content")
                cancelButton.text = getString("cancel")
                confirmButton.text = getString("confirm")
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(MATCH_PARENT, WRAP_CONTENT)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // dismissAllowingStateLoss lets the dialog close even after the host's state has been
            // saved.
            binding.closeButton.id, binding.cancelButton.id -> dismissAllowingStateLoss()
            binding.confirmButton.id -> {
                // With no listener set, a confirm click does nothing and the dialog stays open.
                listener?.let {
                    dismissAllowingStateLoss()
                    it.onConfirm()
                }
            }
        }
    }
}
