/*
 * Shows a small window anchored to the top-end corner that lists per-platform account balances and
 * passes the chosen one to a listener. initView wires the close button, has a
 * PlatformListPresenter load balances, and builds the RecyclerView. The presenter reports back
 * through onChessListLoaded, which fills the adapter and shows or hides the list. A row click
 * passes the platform name and balance out and dismisses the dialog. Tearing down the view reports
 * onDismissed.
 */
package com.alpha.common.ui.fragment.homePage

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BalanceAdapter
import app.commonbinding.SheetListBinding
import app.helper.BrowserLauncher
import app.helper.ViewAnimator
import app.ui.BaseDialogFragment
import app.util.DeviceUtils2
import com.alpha.book.R
import com.alpha.origin.entity.chess.ChessAccountBalance
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import app.listener.ItemClickListener

class BalanceDialog : BaseDialogFragment<SheetListBinding>(), ChessListListener, ItemClickListener {
    /**
     * When this is null, row clicks do nothing and dismissal is not reported.
     */
    private var listener: BalanceDialogListener? = null
    /**
     * This is assigned only in setupRecyclerView. onItemClick and onChessListLoaded read it, so
     * they need that call to have run first.
     */
    private lateinit var adapter: BalanceAdapter
    /**
     * The presenter is held for the dialog's lifetime and created in initView.
     */
    private var presenter: PlatformListPresenter? = null


    private fun setupRecyclerView() {
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.itemAnimator = DefaultItemAnimator()
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = BalanceAdapter()
        adapter.setListener(this)
        binding!!.recyclerView.adapter = adapter


        // The divider takes its color from BrowserLauncher and is inset by divider_size at both
        // ends.
        val divider = HorizontalDividerItemDecoration.Builder(requireActivity())
            .color(BrowserLauncher.getDividerColor(requireActivity()))
            .marginResId(R.dimen.divider_size, R.dimen.divider_size)
            .build()
        binding!!.recyclerView.addItemDecoration(divider)
    }

    /**
     * Host callbacks. A selection carries the row's platformName and balance, and onDismissed
     * comes from onDestroyView.
     */
    interface BalanceDialogListener {
        fun onPlatformSelected(platformName: String, balance: Double)
        fun onDismissed()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetListBinding {
        return SheetListBinding.inflate(inflater, container, false)
    }

    fun setListener(listener: BalanceDialogListener) {
        this.listener = listener
    }

    /**
     * Without a listener, a click neither reports nor dismisses. The item is asserted non-null, so
     * the position must match a loaded row.
     */
    override fun onItemClick(position: Int) {
        if (listener != null) {
            val entity: ChessAccountBalance = adapter.getItem(position)!!
            listener!!.onPlatformSelected(entity.platformName,entity.balance)
            dismiss()
        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    override fun initView() {
        binding!!.closeView.setOnClickListener { dismissOnClick(it) }
        presenter =
            PlatformListPresenter(activity, this)
        // Results come back through onChessListLoaded, because this dialog is the presenter's
        // ChessListListener.
        presenter!!.loadAccountBalances("")
        setupRecyclerView()
        // Only when isVWhiteBlue holds are both background layers recolored to dialog_background.
        if (DeviceUtils2.isVWhiteBlue(requireContext())){
            binding!!.backgroundView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dialog_background))
            binding!!.sheet.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dialog_background))
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val window = dialog?.window
        if (window != null) {
            // The attributes are edited on a copy and written back, because Window applies layout
            // params only on reassignment.
            val params = window.attributes
            params.gravity = Gravity.TOP or Gravity.END
            params.dimAmount = 0.5f
            window.attributes = params
            // With a transparent window background only the layout's own backgrounds show.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window is 140 by 244 dp. At a density of 2.0, for example, that gives 280 by 488
            // px.
            val width = ViewAnimator.dpToPxRounded(140f, activity)
            val height = ViewAnimator.dpToPxRounded(244f, activity)
            window.setLayout(width, height)
        }
    }

    /**
     * This runs on every view teardown, whether from a row click, the close button or any other
     * dismissal.
     */
    override fun onDestroyView() {
        if (listener != null) {
            listener!!.onDismissed()
        }
        super.onDestroyView()
    }

    /**
     * An empty list hides listLayout. The binding is null-checked because the view may already be
     * gone when results arrive.
     */
    override fun onChessListLoaded(entity: List<ChessAccountBalance>) {
        adapter.replaceItems(entity)
        if (entity.isNotEmpty()){
            binding?.listLayout?.visibility = View.VISIBLE
        }else{
            binding?.listLayout?.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance(): BalanceDialog {
            // The arguments bundle stays empty, so the dialog takes no parameters.
            val args = Bundle()
            val fragment = BalanceDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
