/*
 * Shows a small dialog near the top corner that lists platform account balances and reports the
 * one the user taps. initView creates a PlatformListPresenter, asks it for balances and prepares
 * the list. The presenter returns its result through onChessListLoaded, which replaces the
 * adapter's items. A tap sends the platform name and balance to the listener set by setListener
 * and closes the dialog. The listener also gets onDismissed when the view is torn down.
 */
package com.alpha.book.ui.fragment.homepagev2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogPlatformPickerBinding
import app.helper.BrowserLauncher
import app.helper.ViewAnimator
import app.ui.BaseDialogFragment
import app.listener.ItemClickListener
import app.ui.adapter.PlatformListAdapter
import com.alpha.book.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.alpha.common.ui.fragment.homePage.ChessListListener
import com.alpha.common.ui.fragment.homePage.PlatformListPresenter
import com.alpha.origin.entity.chess.ChessAccountBalance

class PlatformPickerDialogFragment : BaseDialogFragment<DialogPlatformPickerBinding>(), ItemClickListener,
    ChessListListener {
    private lateinit var adapter: PlatformListAdapter
    private var presenter: PlatformListPresenter? = null
    private var listener: OnPlatformSelectedListener? = null

    companion object {
        fun newInstance(): PlatformPickerDialogFragment {
            val args = Bundle()
            val fragment = PlatformPickerDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The window sits at the top and end, dims what lies behind it by half, and gets a transparent
     * background. Its size is set to 140 by 244 dp, each converted to pixels.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window: Window? = dialog?.window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.TOP or Gravity.END
            layoutParams.dimAmount = 0.5f
            window.attributes = layoutParams
            val drawable = ColorDrawable(Color.TRANSPARENT)
            window.setBackgroundDrawable(drawable)
            window.setLayout(
                ViewAnimator.dpToPxRounded(140f, activity),
                ViewAnimator.dpToPxRounded(244f, activity)
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPlatformPickerBinding {
        return DialogPlatformPickerBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding!!.closeButton.setOnClickListener { view -> onCloseClicked(view) }
        presenter = PlatformListPresenter(activity, this)
        presenter!!.loadAccountBalances("")
        setupRecycler()
    }

    /**
     * onDismissed runs on any teardown of the view, whether from the close button, a row tap or
     * anything else that destroys it. It is skipped only when no listener has been set.
     */
    override fun onDestroyView() {
        if (listener != null) {
            listener!!.onDismissed()
        }
        super.onDestroyView()
    }

    private fun setupRecycler() {
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.itemAnimator = DefaultItemAnimator()
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = PlatformListAdapter()
        adapter.setItemClickListener(this)
        binding!!.recyclerView.adapter = adapter
        // Rows are split by dividers in the app's primary colour, inset on both sides by
        // divider_size.
        binding!!.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireActivity())
                .color(BrowserLauncher.getPrimaryColor(requireActivity()))
                .marginResId(R.dimen.divider_size, R.dimen.divider_size)
                .build()
        )
    }

    /**
     * The caller implements this to receive the chosen platform name and balance, and to learn
     * when the dialog's view goes away.
     */
    interface OnPlatformSelectedListener {
        fun onPlatformSelected(name: String, balance: Double)
        fun onDismissed()
    }

    fun setListener(listener: OnPlatformSelectedListener) {
        this.listener = listener
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Without a listener, a tap does nothing and the dialog stays open. With one, the row's
     * ChessAccountBalance is read from the adapter before the dialog is dismissed.
     */
    override fun onItemClick(position: Int) {
        if (listener != null) {
            val balance = adapter.getItem(position) as ChessAccountBalance
            listener!!.onPlatformSelected(balance.platformName, balance.balance)
            dismiss()
        }
    }

    /**
     * The adapter always gets the new list. The empty-view visibility is changed only while a
     * binding exists, with one setting for a non-empty list and the other for an empty one.
     */
    override fun onChessListLoaded(entity: List<ChessAccountBalance>) {
        adapter.replaceItems(entity)
        if (entity.size > 0) {
            if (binding != null) {
                binding!!.emptyView.visibility = View.VISIBLE
            }
        } else {
            if (binding != null) {
                binding!!.emptyView.visibility = View.GONE
            }
        }
    }
}
