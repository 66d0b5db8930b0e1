/*
 * Shows a two-button alert asking the user to log in. The positive button opens LoginActivity from
 * the host activity with a slide animation and then closes the dialog; the negative button only
 * closes it.
 */
package com.alpha.book.ui.fragment.buyLottery

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.alpha.book.R
import com.alpha.book.ui.activity.login.LoginActivity

class LoginPromptDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())

        builder.setTitle(R.string.login_prompt_dialog_title)

        builder.setPositiveButton(R.string.login_prompt_dialog_positive_button) { dialog, which ->
            onLoginClicked(dialog, which)
        }

        builder.setNegativeButton(R.string.login_prompt_dialog_negative_button) { dialog, which ->
            onCancelClicked(dialog, which)
        }

        builder.setCancelable(true)

        return builder.create()
    }

    /**
     * requireActivity() throws if the dialog is no longer attached, so this only works while the
     * fragment still has a host activity.
     */
    private fun onLoginClicked(dialog: DialogInterface, which: Int) {
        // 用户点击登录按钮后的操作
        val intent = Intent(activity, LoginActivity::class.java)
        requireActivity().startActivity(intent)
        // Runs right after startActivity so that these enter and exit animations replace the
        // default transition for that launch.
        requireActivity().overridePendingTransition(R.anim.slide_hold_out, R.anim.slide_hold_in)
        dialog.dismiss()
    }

    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        // 用户点击取消按钮后的操作，关闭对话框
        dialog.dismiss()
    }
}
