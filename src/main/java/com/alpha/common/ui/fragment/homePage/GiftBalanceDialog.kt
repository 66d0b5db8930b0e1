/*
 * Lists per-platform gift balances in a small window pinned top-end and reports the picked row to
 * a listener. initView sets up the close button, starts a PlatformListPresenter load and builds
 * the RecyclerView around PlatformAdapter2. The presenter delivers rows to onChessListLoaded,
 * which replaces the adapter's items and toggles listLayout. A row click sends the platform name
 * and balance out, then dismisses the dialog. onDestroyView reports onDismissed.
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
import app.adapter.PlatformAdapter2
import app.commonbinding.SheetListBinding
import app.helper.BrowserLauncher
import app.helper.ViewAnimator
import app.ui.BaseDialogFragment
import app.util.DeviceUtils2
import com.alpha.book.R
import com.alpha.origin.entity.chess.ChessAccountBalance
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import app.listener.ItemClickListener

class GiftBalanceDialog : BaseDialogFragment<SheetListBinding>(), ChessListListener, ItemClickListener {
    /**
     * A null listener makes row clicks inert and leaves dismissal unreported.
     */
    private var listener: GiftBalanceDialogListener? = null
    /**
     * This is assigned only in setupRecyclerView. Both onItemClick and onChessListLoaded depend on
     * that call having run.
     */
    private lateinit var adapter: PlatformAdapter2
    /**
     * The presenter is kept for the dialog's lifetime and built in initView.
     */
    private var presenter: PlatformListPresenter? = null


    private fun setupRecyclerView() {
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.itemAnimator = DefaultItemAnimator()
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = PlatformAdapter2()
        adapter.setListener(this)
        binding!!.recyclerView.adapter = adapter

        // The divider color comes from BrowserLauncher, with a divider_size margin on each side.
        val divider = HorizontalDividerItemDecoration.Builder(requireActivity())
            .color(BrowserLauncher.getDividerColor(requireActivity()))
            .marginResId(R.dimen.divider_size, R.dimen.divider_size)
            .build()
        binding!!.recyclerView.addItemDecoration(divider)
    }

    /**
     * Host callbacks. The selection passes the row's platformName and balance, and onDismissed is
     * sent from onDestroyView.
     */
    interface GiftBalanceDialogListener {
        fun onPlatformSelected(platformName: String, balance: Double)
        fun onDismissed()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetListBinding {
        return SheetListBinding.inflate(inflater, container, false)
    }

    fun setListener(listener: GiftBalanceDialogListener) {
        this.listener = listener
    }

    /**
     * With no listener set, a click does nothing. getItem is asserted non-null, so the position
     * must refer to a loaded row.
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
        // Loaded rows arrive via onChessListLoaded, since this dialog is passed in as the
        // presenter's ChessListListener.
        presenter!!.loadAccountBalances("")
        setupRecyclerView()
        // Only when isVWhiteBlue holds do both backgrounds switch to dialog_background.
        if (DeviceUtils2.isVWhiteBlue(requireContext())){
            binding!!.backgroundView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dialog_background))
            binding!!.sheet.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dialog_background))
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val window = dialog?.window
        if (window != null) {
            // The params are changed and then reassigned, since Window applies edits only when
            // attributes is set again.
            val params = window.attributes
            params.gravity = Gravity.TOP or Gravity.END
            params.dimAmount = 0.5f
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window is 140 by 244 dp. At a density of 3.0, for example, that is 420 by 732
            // px.
            val width = ViewAnimator.dpToPxRounded(140f, activity)
            val height = ViewAnimator.dpToPxRounded(244f, activity)
            window.setLayout(width, height)
        }
    }

    /**
     * This fires for every view teardown: a row click, the close button or any other dismissal.
     */
    override fun onDestroyView() {
        if (listener != null) {
            listener!!.onDismissed()
        }
        super.onDestroyView()
    }

    /**
     * An empty list hides listLayout. The safe calls cover a view already destroyed before results
     * arrive.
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
        fun newInstance(): GiftBalanceDialog {
            // The bundle stays empty, so the dialog is created without parameters.
            val args = Bundle()
            val fragment = GiftBalanceDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
