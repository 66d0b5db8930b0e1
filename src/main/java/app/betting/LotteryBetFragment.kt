/*
 * Shows a list of lottery cards, lets the user pick one side on one card, set a multiple and
 * confirm a bet that is sent through the presenter. The presenter loads records and calls back
 * showRecords, which rebuilds the card views and keeps the earlier picked card view when the same
 * lottery, play and period come back. The listener on each card keeps mEntity and ticketView
 * pointing at the latest chosen card and its view. The submitting flag blocks refreshes and bets
 * until showRecords finishes. initView must run before the other members, since it creates the
 * presenter, the disposable container and the recently played source.
 */
package app.betting

import android.content.DialogInterface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.base.PrefKeys
import app.commonbinding.LotteryBetBinding
import app.helper.ViewAnimator
import app.ui.BaseBindingFragment
import com.alpha.common.ui.activity.personalCenter.charge.ChargeTypeActivity
import com.alpha.origin.entity.personal.PlayedRecentlyEntity
import com.alpha.origin.storage.playedRecently.DataSourceProvider
import com.alpha.origin.storage.playedRecently.RecentlyPlayedSource
import dialog.SimpleBetDialog
import lottery.BetItem
import app.util.MoneyFormatter
import app.util.TextSizeUtils
import app.util.ToastUtils
import java.util.Locale

/**
 * Registers itself as the TextWatcher of the multiple input, so typed values flow into multiple
 * and the amount views.
 */
class LotteryBetFragment : BaseBindingFragment<LotteryBetBinding>(), BettingResultView,
    TextWatcher {
    private lateinit var mPresenter: BettingView


    /**
     * Set by showLoading and cleared at the end of showRecords; openBetDialog and the confirm
     * handler return early while it is true.
     */
    private var submitting = false

    /**
     * mEntity is the item of the card picked last and ticketView is that card's view; the two are
     * always reassigned together.
     */
    private var mEntity: BetItem? = null
    private var ticketView: DragonCardView? = null

    override fun inflateBinding(inflater: LayoutInflater?, container: ViewGroup?): LotteryBetBinding {
        return LotteryBetBinding.inflate(inflater!!, container!!, false)
    }

    /**
     * clearSelection resets only the pick flags, so mEntity still holds the lottery fields that
     * addRecentlyPlayed reads afterwards.
     */
    override fun onBetSuccess() {
        clearSelection()
        refreshBalance()
        addRecentlyPlayed(mEntity)
    }

    override fun afterTextChanged(s: Editable) {
        if (!TextUtils.isEmpty(s)) {
            val value = s.toString().toInt()

            // Positive values are stored as the multiple. The display is updated with the typed
            // value, and betting uses the last stored multiple, which starts at 2.
            if (value > 0)
                multiple = value
            // The typed value is shown with a count of 1; for example 5 with maxOdds "1.95" puts
            // 9.75 into the summary.
            updateAmountViews(1, value)
        }
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    private lateinit var simpleBetDialog: SimpleBetDialog
    override fun initView() {
        // The presenter must exist before loadRecords and refreshBalance, which calls
        // buildPlayText on it.
        mPresenter = BettingPresenter(requireContext(), this)
        mPresenter.loadRecords(true)
        binding.clearButton.setOnClickListener { onClearClick(it) }
        binding.multipleInput.addTextChangedListener(this)
        binding.betButton.setOnClickListener { onBetClick(it) }
        refreshBalance()
        // With maxOdds still "0", this shows a count and an amount of zero until a card is picked.
        updateAmountViews(0, 0)
        binding.refreshLayout.setOnRefreshListener { onRefreshSwipe() }

        // Created here and cleared in onDestroy, so addRecentlyPlayed can only run after initView.
        mCompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
        recentlyPlayedSource = DataSourceProvider.create(requireContext())
    }

    override fun onDestroyView() {
        // The presenter is released with the view, while pending recently played inserts stay
        // until onDestroy.
        mPresenter.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        mCompositeDisposable.clear()
        super.onDestroy()
    }

    private fun refreshBalance() {
        val balance = PrefKeys.balance.get(requireContext())
        // The text size is fitted to the raw balance before the presenter builds the displayed
        // text.
        TextSizeUtils.fitTextSizeLarge(
            binding.balanceText, balance
        )
        binding.balanceText.text = mPresenter.buildPlayText(balance)
        binding.currencyText.setText(PrefKeys.currencyUnit.get(requireActivity()))
    }

    override fun showRecords(entities: List<BetItem>, start: Long) {
        // Every refresh rebuilds all cards, and the loop below decides per item whether to reuse
        // the picked view.
        binding.dragonContainer.removeAllViews()
        for (entity in entities) {
            var view = DragonCardView(requireContext())
            view.setSysTime(start)
            // A match needs the same lotteryId and lotteryPlayId as the picked item before the
            // period is compared.
            if (mEntity != null && mEntity!!.lotteryId == entity.lotteryId) {
                if (mEntity != null && mEntity!!.lotteryPlayId == entity.lotteryPlayId
                    ) {
                    // Same period: the pick flags move onto the fresh item and the old view
                    // replaces the new one, so the visible selection survives the refresh.
                    if (entity.sellingPeriodNo == mEntity!!.sellingPeriodNo) {
                        entity.isSelected = mEntity!!.isSelected
                        entity.isRight = mEntity!!.isRight
                        entity.isLeft = mEntity!!.isLeft
                        binding.dragonContainer.removeView(ticketView)
                        view = ticketView!!
                    } else {
                        // Different period: the user is told the new period number, the fresh item
                        // and view become the current pick with no selection, and the count drops
                        // to 0 while the multiple stays.
                        val msg = String.format(
                            Locale.SIMPLIFIED_CHINESE,
                            this.getString(R.string.betting_period_change_toast),
                            entity.sellingPeriodNo
                        )
                        ToastUtils.show(
                            msg, Toast.LENGTH_LONG, requireContext()
                        )
                        mEntity = entity
                        ticketView = view
                        setRemoveButtonVisible(false)
                        updateAmountViews(0, multiple)
                    }
                }
            }


            binding.dragonContainer.addView(view)
            view.setDragonEntity(entity)
            view.setListener(object : DragonCardView.DragonCardListener {
                override fun onDragonChanged(entity: BetItem?) {
                    // The first pick on an empty screen adopts the tapped item as mEntity.
                    if (mEntity == null) mEntity = entity
                    // A different play id means another card was tapped, so the old item's flags
                    // are cleared and its view redrawn; only one card shows a pick at a time.
                    if (mEntity?.lotteryPlayId != entity?.lotteryPlayId) {
                        mEntity?.let {
                            it.isLeft = false
                            it.isRight = false
                            it.isSelected = false
                        }

                        ticketView!!.setDragonEntity(mEntity)
                        ticketView!!.invalidate()
                    }
                    mEntity = entity

                    ticketView = view
                    // Refilling the input calls afterTextChanged on this fragment, which runs
                    // updateAmountViews again with the same multiple; the caret is put after the
                    // last digit.
                    if (mEntity!!.isSelected) {
                        maxOdds = mEntity!!.maxOdds
                        updateAmountViews(1, multiple)
                        val multiply = multiple.toString()
                        binding.multipleInput.setText(multiply)
                        binding.multipleInput.setSelection(multiply.length)
                        binding.selectedOptionText.text = if (mEntity!!.isLeft) {
                            mEntity!!.leftOption
                        } else {
                            mEntity!!.rightOption
                        }
                    } else {
                        // Resetting maxOdds to "0" keeps the summary at zero while nothing is
                        // picked.
                        maxOdds = "0"
                        binding.selectedOptionText.text = ""
                        updateAmountViews(0, 0)
                    }
                    setRemoveButtonVisible(mEntity!!.isSelected)
                }

                override fun onSelectionCleared() {
                    setRemoveButtonVisible(false)
                    updateAmountViews(0, 0)
                }
            })
        }
        // Ends a refresh: stops the spinner and allows new bets and refreshes.
        binding.refreshLayout.setRefreshing(false)
        submitting = false
    }

    fun selectPeriod(id: String) {
        // Hands the given id to the presenter's onLotteryClosed.
        mPresenter.onLotteryClosed(id)
    }

    /**
     * Kept as text and parsed in updateAmountViews; multiple starts at 2 until a positive value is
     * typed.
     */
    private var maxOdds = "0"
    private var multiple = 2

    private fun showSimpleBetDialog() {
        // A new dialog is built on every open, and the field lets the close and clear handlers
        // dismiss it.
        simpleBetDialog = SimpleBetDialog(requireContext())
        val contentView = View.inflate(requireContext(), R.layout.popup_simple_bet, null)
        simpleBetDialog.setOutsideCancelable(true)
        simpleBetDialog.setContentLayout(contentView)
        simpleBetDialog.showDialog()
        contentView.findViewById<View>(R.id.close_dialog_simple_bet)!!
            .setOnClickListener { v: View -> this.onSimpleBetCloseClick(v) }
        val playedList = contentView.findViewById<RecyclerView>(R.id.recycler_dialog_simple_bet)!!
        // The list and title are hidden and only the content and option rows are shown.
        playedList.visibility = View.GONE

        val chengDan = contentView.findViewById<TextView>(R.id.title_dialog_simple_bet)!!
        chengDan.visibility = View.GONE
        val companyLay = contentView.findViewById<TextView>(R.id.content_dialog_simple_bet)!!
        companyLay.visibility = View.VISIBLE
        val companyName = PrefKeys.currencyUnit.get(requireContext())


        // Reads as play name, a count of 1, then multiple times unit equals multiple unit; with
        // multiple 5 both amounts show 5.
        companyLay.text =
            "${mEntity?.playName}\t\t${requireContext().getString(R.string.betting_bet_number_format)
                .format(1)}x${multiple}${companyName}=${multiple}${companyName}"
        val chooseOdd = contentView.findViewById<TextView>(R.id.option_dialog_simple_bet)!!
        chooseOdd.visibility = View.VISIBLE
        chooseOdd.text =
            if (mEntity!!.isLeft) mEntity!!.leftOption else mEntity!!.rightOption
        contentView.findViewById<View>(R.id.clear_dialog_simple_bet)!!
            .setOnClickListener { v: View -> this.onSimpleBetClearClick(v) }
        contentView.findViewById<View>(R.id.confirm_dialog_simple_bet)!!
            .setOnClickListener { v: View -> this.onSimpleBetConfirmClick(v) }
    }

    private fun onSimpleBetCloseClick(view: View) {
        // isShowing is read on the SimpleBetDialog class, not on this instance.
        if (SimpleBetDialog.isShowing) simpleBetDialog.dismissDialog()
    }

    private fun onSimpleBetClearClick(view: View) {
        clearSelection()
        if (SimpleBetDialog.isShowing) simpleBetDialog.dismissDialog()
    }

    private fun onSimpleBetConfirmClick(view: View) {
        if (submitting) return
        // The dialog is dismissed before the one second check, so a tap ignored by that check
        // still closes it.
        if (SimpleBetDialog.isShowing) simpleBetDialog.dismissDialog()

        // ignore repeated taps within one second
        if (lastClickTime == 0L || System.currentTimeMillis() - lastClickTime > 1000L) {
            lastClickTime = System.currentTimeMillis()
            // The stake is the multiple as a double, for example 5 becomes 5.0.
            mEntity?.money = multiple.toDouble()
            mPresenter.placeBet(mEntity)
        }

    }

    private fun setRemoveButtonVisible(visible: Boolean) {
        if (visible) {
            binding.removeButton.visibility = View.VISIBLE
        } else {
            binding.removeButton.visibility = View.GONE
        }
    }

    private fun showLoading() {
        // A refresh already in flight makes further swipes do nothing until showRecords resets the
        // flag.
        if (submitting) return
        submitting = true
        mPresenter.loadRecords(true)
    }

    /**
     * The first argument is the count passed to buildDragonText; the summary is maxOdds times
     * amount, so "2.5" and 4 give "10.0" to MoneyFormatter.
     */
    private fun updateAmountViews(multiple: Int, amount: Int) {
        binding.betCountText.text = mPresenter.buildDragonText(multiple, amount.toDouble())
        binding.summaryText.text = mPresenter.buildSummaryText(
            MoneyFormatter.format((maxOdds.toDouble() * amount).toString())
        )
    }

    private fun clearSelection() {
        // The remove button is shown only from onDragonChanged with a selected item, so this gate
        // also serves as the check that a pick exists.
        if (ViewAnimator.isVisible(binding.removeButton)) {
            mEntity!!.isLeft = false
            mEntity!!.isRight = false
            mEntity!!.isSelected = false
            ticketView?.let {
                it.setDragonEntity(mEntity)
                it.invalidate()
            }

            setRemoveButtonVisible(false)
            updateAmountViews(0, 0)
        }
    }

    private fun onClearClick(v: View) {
        clearSelection()
    }

    private fun onBetClick(view: View) {
        openBetDialog()
    }

    private fun onRefreshSwipe() {
        showLoading()
    }

    /**
     * Zero means no confirm tap has been handled yet.
     */
    private var lastClickTime: kotlin.Long = 0
    private fun openBetDialog() {
        // Checks run in order: a pick must exist, then the balance must cover the multiple, and
        // only then the confirm dialog opens.
        if (submitting) return
        if (mEntity == null || !mEntity!!.isSelected) {
            AlertDialog.Builder(requireActivity())
                .setMessage(requireActivity().getString(R.string.kSelectOddsMessage))
                .setPositiveButton(requireActivity().getString(R.string.kIKnow)) { dialog, which ->
                    onNoSelectionDismiss(
                        dialog,
                        which
                    )
                }.create().show()
            return
        }
        val balance = PrefKeys.balance.get(requireContext())
        // The stored balance is parsed as a double; for example a balance of 3 with multiple 5
        // shows the recharge prompt.
        if (balance.toDouble() < multiple) {
            AlertDialog.Builder(requireActivity())
                .setMessage(requireActivity().getString(R.string.kInsufficientMessage))
                .setPositiveButton(requireActivity().getString(R.string.kRecharge)) { dialog, which ->
                    onRechargeConfirm(
                        dialog,
                        which
                    )
                }
                .setNegativeButton(requireActivity().getString(R.string.kCancel)) { dialog, which ->
                    onBalanceCancel(
                        dialog,
                        which
                    )
                }.create().show()
            return
        }
        showSimpleBetDialog()

    }

    private fun onRechargeConfirm(dialog: DialogInterface, which: Int) {
        // Opens the recharge screen and then closes the prompt.
        startActivityClassWithTransition(ChargeTypeActivity::class.java)
        dialog.dismiss()
    }

    private fun onBalanceCancel(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    private fun onNoSelectionDismiss(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private lateinit var mCompositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable
    private lateinit var recentlyPlayedSource: RecentlyPlayedSource

    private fun addRecentlyPlayed(model: BetItem?) {
        // The entry records this lottery with parent "0" and product type "2", stamped with the
        // current time.
        val playedRecently = PlayedRecentlyEntity()
        playedRecently.userFavoritesId = model?.lotteryId.toString()
        playedRecently.parentId = "0"
        playedRecently.linkName = model?.lotteryName
        // The link joins lotteryId, code and 1 with commas.
        playedRecently.link = "${model?.lotteryId},${model?.code},1"
        playedRecently.linkIcon = model?.lotteryIcon
        playedRecently.productType = "2"
        playedRecently.playedTime = System.currentTimeMillis()

        // The insert runs on the io scheduler and reports on the main thread; the disposable is
        // kept so onDestroy can clear it.
        mCompositeDisposable.add(recentlyPlayedSource.insert(playedRecently)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ this.onRecentlyPlayedSuccess() },
                { error: Throwable -> this.onRecentlyPlayedError(error) }))
    }

    private fun onRecentlyPlayedError(it: Throwable) {
    }

    private fun onRecentlyPlayedSuccess() {
    }
}
