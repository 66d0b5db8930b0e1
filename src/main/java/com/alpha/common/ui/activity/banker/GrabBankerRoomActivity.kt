/*
 * Runs a banker room screen. It loads the room parameters into a BankerRoomPresenter, first from
 * saved state and then from the launching intent, and the presenter drives the screen back through
 * the BankerRoomView callbacks: period and countdown updates, banker info, the continue dialog and
 * chat-room settings. The screen embeds a chat-room conversation fragment and a game fragment, and
 * passes EventBus events for balance, lottery results, IM connection and admin changes on to them
 * or to the presenter. Clicks arrive either through onClick or through RxView streams throttled to
 * one per second. The presenter must exist before any restore step runs, and the keys that
 * onSaveInstanceState writes are the same ones onCreate reads.
 */
package com.alpha.common.ui.activity.banker

import android.annotation.SuppressLint
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ImageAdapter
import app.adapter.LotteryNumberAdapter
import app.adapter.LotteryResultAdapter2
import app.adapter.OptionListAdapter
import app.adapter.TrendTextAdapter
import app.banker.room.BankerRoomPresenter
import app.banker.room.BankerRoomView
import app.base.PrefKeys
import app.commonbinding.ActivityGrabBankerRoomBinding
import app.commonbinding.ImageTextItemBinding2
import app.commonbinding.LotteryPopupBinding
import app.commonbinding.SpacedListBinding
import app.chat.ChatMessageManager
import app.event.BalanceEvent
import app.event.ImAdminEvent
import app.event.RecentEvent
import app.event.RongConnSuccessEvent
import app.helper.ImageLoader
import app.helper.ScreenUtils
import app.helper.StatusBarHelper
import app.helper.TrendChartBuilder
import app.helper.ViewAnimator
import app.popup.PopupBuilder
import com.alpha.book.R
import com.jakewharton.rxbinding2.view.RxView
import app.ui.ThemeActivity
import app.util.MoneyFormatter
import app.util.ToastUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.alpha.common.ui.fragment.banker.BankerConversationFragment
import com.alpha.common.ui.fragment.banker.BankerRoomFragment
import com.alpha.common.ui.fragment.banker.ChatInputDialog
import com.alpha.common.ui.fragment.banker.ConfirmDialogFragment
import com.alpha.common.ui.fragment.banker.CountdownDialogFragment
import com.alpha.origin.entity.banker.BankerBetRecord
import com.alpha.origin.entity.banker.BankerBond
import com.alpha.origin.entity.banker.RoomSpeechConfig
import com.alpha.origin.entity.homepage.SelectableItem
import io.rong.imkit.RongIM
import io.rong.imkit.utilities.ExtensionHistoryUtil
import io.rong.imlib.common.DeviceUtils
import io.rong.imlib.model.Conversation
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//*********************************************************************
//
// This activity shows grab banker room
//
//*********************************************************************
class GrabBankerRoomActivity : ThemeActivity(), BankerRoomView, View.OnClickListener,
    BankerConversationFragment.BankerCallback {
    /**
     * Saved-state values go into the presenter first. readIntentExtras then writes the same
     * presenter fields again whenever the intent is not null, so intent values replace restored
     * ones, and a missing extra sets targetId back to null.
     */
    override fun onCreate(bundle: Bundle?) {

        StatusBarHelper.applyStatusBar(this, true)
        super.onCreate(bundle)
        binding = ActivityGrabBankerRoomBinding.inflate(this.layoutInflater)
        binding1 = binding.include

        // The presenter is built before the restore setters and before initView, which reads
        // isSystemRoomEmpty from it.
        mPresenter = BankerRoomPresenter(this, this)
        this.setContentView(binding.root)
        if (bundle != null) {
            targetId = bundle.getString(keyLotteryId)
            val str = bundle.getString(keySystemRoom)
            str?.let { mPresenter.setSystemRoomFlag(it) }
            // The presenter gets an empty string when the lottery id is missing, while targetId
            // itself stays null.
            mPresenter.setLotteryId(targetId ?: "")
            mPresenter.setLotteryCode(bundle.getString(keyCode) ?: "")
            binding.titleText.text = bundle.getString(keyTitle)
            mPresenter.setRoomNo(bundle.getString(keyRoomNo) ?: "")
            val string = bundle.getString(keyEmpty)
            if (string != null) {
                mPresenter.setRoomId(string)
            }
            // When a chat room id exists, the presenter stores it and also loads the chat user.
            // Otherwise it stores an empty id, which the isEmpty check in onBankerInfo then
            // rejects.
            val str2 = bundle.getString(keyChatRoomId)
            if (str2 != null) {
                mPresenter.setChatTargetId(str2)
                mPresenter.loadChatUser(str2)
            } else {
                mPresenter.setChatTargetId("")
            }
            this.speakMode = bundle.getString(keySpeakMode)
        }
        // The presenter's own onCreate runs only after every room field is set, whether it came
        // from the bundle or not.
        mPresenter.onCreate(bundle)
        bindClickListeners()
        readIntentExtras()
        this.initView()
        // The first record request runs only after both the bundle and the intent have been
        // applied. The call in onResume passes different first and last flags.
        mPresenter.requestLotteryRecord(true, targetId, 1, false, false)
        // Registration comes last, so none of the @Subscribe handlers below can fire before the
        // views and presenter are ready. It is undone in onDestroy.
        EventBus.getDefault().register(this)
    }

    private fun bindClickListeners() {
        binding.backButton.setOnClickListener(this)
        binding.moreButton.setOnClickListener(this)
        binding.closeConversationButton.setOnClickListener(this)
        // When the countdown reaches zero, the presenter resets the round. onResume uses the same
        // zero remainTime to decide whether to request the record again.
        binding.countdownView.setOnCountdownEndListener { this.onCountdownEnd() }
    }

    private fun onCountdownEnd() {
        this.mPresenter.resetRound()
    }

    /**
     * Reads the same room fields as the saved-state path but under other keys, plus status. Status
     * is never written by onSaveInstanceState, so it can only come from the intent.
     */
    private fun readIntentExtras() {
        val intent2 = this.intent
        if (intent2 != null) {
            targetId = intent2.getStringExtra("")
            val stringExtra = intent2.getStringExtra("type")
            if (stringExtra != null) {
                mPresenter.setSystemRoomFlag(stringExtra)
            }
            mPresenter.setLotteryId(targetId ?: "")
            mPresenter.setLotteryCode(intent2.getStringExtra("code") ?: "")
            mPresenter.setStatus(intent2.getStringExtra("status") ?: "")
            binding.titleText.text = intent2.getStringExtra("title")
            mPresenter.setRoomNo(intent2.getStringExtra("number") ?: "")
            val stringExtra4 = intent2.getStringExtra("value")
            if (stringExtra4 != null) {
                mPresenter.setRoomId(stringExtra4)
            }
            val stringExtra5 = intent2.getStringExtra("targetId")
            if (stringExtra5 != null) {
                mPresenter.setChatTargetId(stringExtra5)
                mPresenter.loadChatUser(stringExtra5)
            } else {
                mPresenter.setChatTargetId("")
            }
            this.speakMode = intent2.getStringExtra("speakMode")
        }
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        val unit = TimeUnit.SECONDS
        // throttleFirst lets the first tap through and drops any further taps that come within one
        // second, which guards against double actions.
        RxView.clicks(binding.speakButton).throttleFirst(1L, unit).subscribe({ this.onSpeakClick() })
        RxView.clicks(binding.lotteryAnchor).throttleFirst(1L, unit).subscribe({ this.onLotteryClick() })
        RxView.clicks(binding1.quickTalkButton).throttleFirst(1L, unit).subscribe({ this.onQuickTalkClick() })
        RxView.clicks(binding1.iconImage).throttleFirst(1L, unit).subscribe({ this.onBankerRankClick() })

        // Rooms where isSystemRoomEmpty is true get the more-menu icon. Other rooms get the
        // banker-info icon and start with the speak button greyed out and disabled.
        if (mPresenter.isSystemRoomEmpty) {
            binding.moreButton.setImageResource(R.drawable.ic_more)
        } else {
            binding.moreButton.setImageResource(R.drawable.ic_banker_info)
            this.setSpeakEnabled(false)
        }
    }

    private fun onSpeakClick() {
        // The enabled check keeps the speak action from running after setSpeakEnabled(false).
        if (binding.speakButton.isEnabled) {
            mPresenter.handleActionType("1")
        }
    }

    private fun onLotteryClick() {

        this.showLotteryPopup()
    }

    /**
     * Works as a toggle. If the quick-talk dialog exists, it is dismissed. If not, the presenter
     * loads the items, and they come back through onQuickConversations, which opens the dialog
     * under the same tag.
     */
    private fun onQuickTalkClick() {
        this.dismissQuickTalkIfShowing()
    }

    /**
     * The rank icon leads to onBankerPanelClosed, which shows the game fragment panel, not a rank
     * list.
     */
    private fun onBankerRankClick() {
        this.onBankerPanelClosed()
    }

    /**
     * Passes the room id and lottery id on to the detail screen.
     */
    private fun openBankerDetail() {
        val bundle = Bundle()
        bundle.putString("", mPresenter.roomId)
        bundle.putString("targetId", targetId)
        this.goToActivityWithBundle(BankerDetailActivity::class.java, bundle)
    }

    /**
     * Each menu row is a drawable resource id read from a typed array. Row 0 opens the rank list
     * and row 1 opens banker detail.
     */
    private fun showMoreMenu() {
        val arrayList = ArrayList<Int>()
        val obtainTypedArray = this.resources.obtainTypedArray(R.array.banker_menu_more)
        for (i in 0 until obtainTypedArray.length()) {
            arrayList.add(obtainTypedArray.getResourceId(i, 0))
        }
        // The TypedArray is recycled only after all ids have been copied into the list, because it
        // must not be read after recycle.
        obtainTypedArray.recycle()
        val moreAdapter = ImageAdapter()
        moreAdapter.replaceItems(arrayList)
        val inflated = SpacedListBinding.inflate(layoutInflater, null, false)
        val root = inflated.root
        inflated.itemList.setHasFixedSize(true)
        inflated.itemList.layoutManager = LinearLayoutManager(this)
        inflated.itemList.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.line_color).sizeResId(
                R.dimen.divider_height
            ).build()
        )
        inflated.itemList.adapter = moreAdapter

        val popup = PopupBuilder.create(this, root)
            .build()
        moreAdapter.setListener { i1 -> this.onMoreMenuItemClicked(moreAdapter, popup, i1) }
        popup.showAt(binding.moreButton, 2, 0, 0, 0)
    }

    private fun onMoreMenuItemClicked(moreAdapter: ImageAdapter, popup: PopupBuilder, i: Int) {
        // Indexes outside the adapter are ignored and the popup stays open. Any index inside the
        // adapter closes the popup. For example, with three rows, tapping row 2 only dismisses the
        // popup.
        if (i > -1 && moreAdapter.itemCount > i) {
            popup.dismiss()
            if (i == 0) {
                this.onRankRequested()
            } else if (i == 1) {
                this.openBankerDetail()
            }
        }
    }

    private fun dismissQuickTalkIfShowing() {
        val beginTransaction = this.supportFragmentManager.beginTransaction()
        val findFragmentByTag =
            this.supportFragmentManager.findFragmentByTag("quick_talk_fragment")
        if (findFragmentByTag != null) {
            if (findFragmentByTag is ChatInputDialog) {
                val dialog = findFragmentByTag.dialog
                if (dialog != null && dialog.isShowing && !findFragmentByTag.isRemoving) {
                    findFragmentByTag.dismissAllowingStateLoss()
                }
            }
        } else {
            mPresenter.loadHomeItems()
        }
        beginTransaction.commitAllowingStateLoss()
    }

    /**
     * Only the confirm button finishes the activity. The other button just closes the dialog, so
     * the user stays in the room.
     */
    private fun showQuitDialog() {
        val confirmDialogFragment: ConfirmDialogFragment = ConfirmDialogFragment()
        val r4 = this.getString(R.string.banker_quit_tip_content)
        val r5 = this.getString(R.string.not_quit)
        val r6 = this.getString(R.string.force_quit)
        val newInstance: ConfirmDialogFragment = confirmDialogFragment.newInstance(
            r4,
            r5,
            r6
        )
        newInstance.setListener(object : ConfirmDialogFragment.ConfirmListener {
            override fun onConfirm() {
                finish()
            }
        })
        val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(newInstance, "banker_quit")
        beginTransaction.commitAllowingStateLoss()
    }

    public override fun onMessagesRefreshed() {
    }

    /**
     * The option grid is only for display, so it is made non-clickable before it is filled. A null
     * list counts as size 0: with zero items the empty text shows, and the grid and attribute text
     * are hidden. With three items the grid shows and showBetOptions fills it.
     */
    public override fun updateLotteryPeriod(
        b: Boolean,
        b2: Boolean,
        attribute: String,
        list: List<String>?,
        l: Long,
        periodNo: SpannableStringBuilder
    ) {
        binding.periodText.setText(periodNo)
        binding.optionGrid.setClickable(false)
        binding.optionGrid.setPressed(false)
        binding.optionGrid.setEnabled(false)
        var size: Int
        if (list != null) {
            size = list.size
        } else {
            size = 0
        }
        if (size > 0) {
            binding.emptyText.text = ""
            ViewAnimator.setVisibleOrGone(binding.emptyText, false)
            ViewAnimator.setVisibleOrGone(binding.optionGrid, true)
            this.showBetOptions(b, b2, attribute, list, l)
            return
        }
        ViewAnimator.setVisibleOrGone(binding.emptyText, true)
        binding.emptyText.setText(R.string.no_lottery_result)
        ViewAnimator.setVisibleOrGone(binding.optionGrid, false)
        binding.attributeText.text = ""
    }

    /**
     * The column count equals the number of values, so they all sit in one row. The adapter is
     * chosen in this order: z picks number balls dated with j, an empty lottery code picks trend
     * text, and anything else picks option labels styled by z2.
     */
    private fun showBetOptions(
        z: Boolean,
        z2: Boolean,
        str: String?,
        list: List<String>?,
        j: Long
    ) {
        var NumColumns = 0
        val z3 = TextUtils.isEmpty(str)
        if (!z3) {
            ViewAnimator.setVisibleOrGone(binding.attributeText, true)
            binding.attributeText.text = str
        } else {
            ViewAnimator.setVisibleOrGone(binding.attributeText, false)
        }
        if (list != null) {
            NumColumns = list.size
        }
        if (z) {
            val lotteryNumberAdapter: LotteryNumberAdapter = LotteryNumberAdapter(this, true)
            lotteryNumberAdapter.setDate(j)
            lotteryNumberAdapter.setNumbers(list)
            // For example, a list of five numbers gives a five-column grid.
            binding.optionGrid.setNumColumns(NumColumns)
            binding.optionGrid.setAdapter(lotteryNumberAdapter)
        } else if (mPresenter.lotteryCode == "") {
            val trendTextAdapter = TrendTextAdapter(this, TrendChartBuilder.buildItems(list))
            binding.optionGrid.setNumColumns(NumColumns)
            binding.optionGrid.setAdapter(trendTextAdapter)
        } else {
            val optionListAdapter: OptionListAdapter = OptionListAdapter(this)
            optionListAdapter.setStyled(z2)
            optionListAdapter.setItems(list)
            binding.optionGrid.setNumColumns(NumColumns)
            binding.optionGrid.setAdapter(optionListAdapter)
        }
    }

    /**
     * Sets hasPeriodStarted so that onResume can tell a real countdown expiry from a countdown
     * that never started. The countdown always restarts from l.
     */
    public override fun onPeriodStarted(
        periodNo: SpannableStringBuilder,
        period: String,
        l: Long,
        b2: Boolean
    ) {
        this.hasPeriodStarted = true
        binding.periodNoText.text = periodNo
        binding.countdownView.start(l)
        // The period-change toast shows only while the screen is in front and the presenter asks
        // for it with b2.
        if (this.isResumed && b2) {
            // The locale is fixed, so the period string is formatted the same way on every device.
            val string = java.lang.String.format(
                Locale.SIMPLIFIED_CHINESE,
                resources.getString(R.string.betting_period_change_toast),
                period
            )
            ToastUtils.showText(string, 1, this)
        }
    }

    /**
     * Needs a current record. Without one it shows a toast instead of opening the rank list.
     */
    public override fun onRankRequested() {
        val record = mPresenter.currentRecord
        if (record != null) {
            val bundle = Bundle()
            bundle.putString("", mPresenter.roomId)
            bundle.putString("targetId", targetId)
            val sysDate = record.sysDate
            // The end time is the record's sysDate plus the countdown's remaining time, minus
            // 1000. For example, sysDate 1,000,000 and remainTime 30,000 give endTime 1,029,000.
            record.endTime = (sysDate + binding.countdownView.remainTime) - 1000
            // The presenter's own record object is changed in place and then parcelled with the
            // new endTime.
            bundle.putParcelable("record", mPresenter.currentRecord)
            goToActivityWithBundle(BankerRankListActivity::class.java, bundle)
            return
        }
        ToastUtils.showRes(R.string.no_record_tip, this)
    }

    /**
     * Any continue dialog already showing under this tag is dismissed first, so at most one shows
     * at a time. Confirm closes the record. Timeout calls exitRoom(false). A dismiss request with
     * true only closes the dialog, and with false it calls exitRoom(true).
     */
    public override fun showContinueDialog() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        val findFragmentByTag =
            supportFragmentManager.findFragmentByTag("banker_continue")
        if (findFragmentByTag != null && findFragmentByTag is CountdownDialogFragment) {
            val dialog = findFragmentByTag.dialog
            if (dialog != null && dialog.isShowing && !findFragmentByTag.isRemoving) {
                findFragmentByTag.dismissAllowingStateLoss()
            }
        }
        val countdownDialogFragment = CountdownDialogFragment()
        val str = this.getString(R.string.banker_continue_tip_content)
        val r3 = this.getString(R.string.give_up)
        val r4 = this.getString(R.string.banker_continue)
        val newInstance: CountdownDialogFragment = countdownDialogFragment.newInstance(
            str, r3, r4
        )
        newInstance.setListener(object : CountdownDialogFragment.CountdownListener {
            override fun onConfirm() {
                mPresenter.closeLotteryRecord()
            }

            override fun onTimeout() {
                mPresenter.exitRoom(false)
            }

            override fun onDismissRequest(z: Boolean) {
                if (z) {
                    newInstance.dismissAllowingStateLoss()
                } else {
                    mPresenter.exitRoom(true)
                }
            }
        })
        beginTransaction.add(newInstance, "banker_continue")
        beginTransaction.commitAllowingStateLoss()
    }

    /**
     * Acts only when the config's room id matches the current non-empty chat target. The speech
     * mode is stored before openConversation because that method reads speakMode.
     */
    public override fun onBankerInfo(roomSpeechConfig: RoomSpeechConfig?) {
        if (roomSpeechConfig != null && !TextUtils.isEmpty(mPresenter.chatTargetId) && mPresenter.chatTargetId == roomSpeechConfig.getRyRoomId()) {
            this.speakMode = roomSpeechConfig.getSpeechMode()
            this.openConversation(
                Conversation.ConversationType.CHATROOM,
                mPresenter.chatTargetId,
                mPresenter.isViewer
            )
        }
    }

    /**
     * Null bonds are ignored. Otherwise the presenter gets the new bond.
     */
    public override fun onBankerRecord(bond: BankerBond?) {
        if (bond != null) {
            mPresenter.onBankerBondChanged(bond)
        }
    }

    public override fun onBankerUpdate(betRecord: BankerBetRecord?) {
        if (betRecord != null) {
            mPresenter.onBankerRoomUpdated(betRecord)
        }
    }

    /**
     * The items are copied into a new ArrayList for the dialog. bindingHeight is 0 until
     * openConversation has shown and measured the speak container.
     */
    public override fun onQuickConversations(list: List<SelectableItem>) {
        val chatInputDialog = ChatInputDialog.newInstance(
            mPresenter.chatTargetId,
            ArrayList<SelectableItem>(list),
            bindingHeight
        )
        this.supportFragmentManager.beginTransaction().add(
            chatInputDialog,
            "quick_talk_fragment"
        ).commitAllowingStateLoss()
    }

    public override fun onMessageCancelled(str: String?) {
    }

    /**
     * Stores w in the shared currentRoomId. The speak icon is updated only while it is visible, so
     * a hidden icon keeps its old enabled state.
     */
    public override fun onSpeakStateChanged(z: Boolean, w: String?) {
        currentRoomId = w
        if (conversationFragment != null) {
            conversationFragment!!.setVoiceToggleEnabled(z)
        }
        if (ViewAnimator.isVisible(binding1.imageSpeakBet)) {
            this.setSpeakIconEnabled(binding1.imageSpeakBet, z)
        }
    }

    /**
     * Back is handled in this order: close an open conversation panel, then show the quit dialog
     * if the logged-in user is the banker, then send action "0" if the user has joined, and only
     * then run the default back.
     */
    public override fun onBackPressed() {
        if (ViewAnimator.isVisible(binding.conversationContainer)) {
            if (conversationFragment != null && conversationFragment!!.isAdded) {
                conversationFragment!!.collapseExtensionIfExpanded()
            }
            ViewAnimator.setVisibleOrGone(binding.conversationContainer, false)
        } else if (PrefKeys.accountUserId.load(this) == mPresenter.bankerUserId) {
            this.showQuitDialog()
        } else if (mPresenter.isJoined) {
            mPresenter.handleActionType("0")
        } else {
            super.onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBalanceChange(balanceEvent: BalanceEvent) {
        if (gameFragment != null && gameFragment!!.isAdded) {
            gameFragment!!.onBalanceChange(balanceEvent)
        }
    }

    /**
     * The back button goes through onBackPressed, so it follows the same order as the system back
     * key.
     */
    public override fun onClick(view: View?) {
        val id = view?.id
        if (id != R.id.back_button) {
            if (id == R.id.more_button) {
                // The more button opens the menu in rooms where isSystemRoomEmpty is true, and
                // goes straight to banker detail in other rooms.
                if (mPresenter.isSystemRoomEmpty) {
                    this.showMoreMenu()
                } else {
                    this.openBankerDetail()
                }
            } else if (id == R.id.close_conversation_button) {
                if (conversationFragment != null && conversationFragment!!.isAdded) {
                    conversationFragment!!.collapseExtensionIfExpanded()
                }
                ViewAnimator.setVisibleOrGone(binding.conversationContainer, false)
            }
        } else {
            this.onBackPressed()
        }
    }

    /**
     * Holds the lottery id. It is sent to child screens and checked against incoming RecentEvents.
     */
    private var targetId: String? = null
    /**
     * Set by onResume and cleared by onPause. onPeriodStarted uses it to show the toast only while
     * the screen is in front.
     */
    private var isResumed = false
    private lateinit var binding: ActivityGrabBankerRoomBinding
    private lateinit var binding1: ImageTextItemBinding2
    private var lotteryBinding: LotteryPopupBinding? = null
    /**
     * Stays false until the first period starts. This stops onResume from asking for a record when
     * no countdown has ever run.
     */
    private var hasPeriodStarted = false
    private lateinit var mPresenter: BankerRoomPresenter
    private var lotteryAdapter: LotteryResultAdapter2? = null
    private var speakMode: String? = null
    /**
     * Height of the speak container, measured after layout. It is 0 until then and is passed on to
     * the quick-talk dialog.
     */
    private var bindingHeight = 0
    private var conversationFragment: BankerConversationFragment? = null
    private var gameFragment: BankerRoomFragment? = null
    /**
     * These bundle keys must match in onSaveInstanceState and in the restore block of onCreate.
     */
    private val keyLotteryId = "lotteryId"
    private val keyChatRoomId = "chatRoomId"
    private val keyCode = "code"
    private val keyTitle = "title"
    private val keyRoomNo = "roomNo"
    private val keyEmpty = ""
    private val keySystemRoom = "systemRoom"
    private val keySpeakMode = "speakMode"
    override fun onStart() {
        super.onStart()
        mPresenter.onStart()
    }

    override fun onStop() {
        mPresenter.onPause()
        super.onStop()
    }

    /**
     * If the countdown ran out while the screen was in the background, and a period had already
     * started, the record is requested again.
     */
    override fun onResume() {
        super.onResume()
        this.isResumed = true
        mPresenter.onResume()
        if (binding.countdownView.remainTime == 0L) {
            if (hasPeriodStarted) {
                mPresenter.requestLotteryRecord(false, targetId, 1, false, true)
            }
        }
    }

    override fun onPause() {
        mPresenter.onStop()
        this.isResumed = false
        super.onPause()
    }

    /**
     * Status and banker user id are not saved here, so after recreation they can only come back
     * from the intent or the presenter.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putString(keyLotteryId, targetId)
        savedInstanceState.putString(keyChatRoomId, mPresenter.chatTargetId)
        savedInstanceState.putString(keyCode, mPresenter.lotteryCode)
        savedInstanceState.putString(keyTitle, binding.titleText.text.toString())
        savedInstanceState.putString(keyRoomNo, mPresenter.roomNo)
        savedInstanceState.putString(keyEmpty, mPresenter.roomId)
        savedInstanceState.putString(keySystemRoom, mPresenter.systemRoomFlag)
        savedInstanceState.putString(keySpeakMode, this.speakMode)
        super.onSaveInstanceState(savedInstanceState)
    }

    /**
     * Clears the shared room id, stops the presenter and EventBus, and leaves the chat room before
     * the activity goes away.
     */
    override fun onDestroy() {
        currentRoomId = null
        mPresenter.onDestroy()
        EventBus.getDefault().unregister(this)
        ChatMessageManager.getInstance().quitChatRoom(mPresenter.chatTargetId, null)
        super.onDestroy()
    }

    /**
     * Fetches chat-room history first and reopens the conversation in the callback, so the new
     * fragment starts after the history call returns.
     */
    private fun reconnectChatRoom() {
        ChatMessageManager.getInstance().fetchChatRoomHistory(mPresenter.chatTargetId, -1) {
            this.rejoinConversation()
        }
    }

    private fun rejoinConversation() {
        this.openConversation(
            Conversation.ConversationType.CHATROOM,
            mPresenter.chatTargetId,
            mPresenter.isViewer
        )
    }

    /**
     * Same history-then-open sequence, used after a reconnect event.
     */
    private fun joinChatRoomAfterConnect() {
        ChatMessageManager.getInstance().fetchChatRoomHistory(mPresenter.chatTargetId, -1) {
            this.onConnectSuccessRejoin()
        }
    }

    private fun onConnectSuccessRejoin() {
        this.openConversation(
            Conversation.ConversationType.CHATROOM,
            mPresenter.chatTargetId,
            mPresenter.isViewer
        )
    }

    /**
     * Shows the balance string exactly as the presenter formatted it.
     */
    override fun setBalance(bound: String) {
        binding.balanceText.text = bound
    }

    /**
     * A null avatar means there is no banker: the info block and balance are hidden and the
     * placeholder shows. In both cases the game fragment is told the banker id, even when it is
     * null.
     */
    public override fun showBankerInfo(
        bankerId: String?,
        avatar: String?,
        name: String?,
        num: Double?
    ) {
        if (avatar != null) {
            ViewAnimator.setVisibleOrInvisible(binding.bankerInfoLayout, true)
            ImageLoader.loadCircleImage(binding.bankerAvatar, avatar, R.color.line_color, this)
            binding.bankerNameText.text = name
            ViewAnimator.setVisibleOrInvisible(binding.balanceText, true)
            if (num != null) {
                // The balance is shown only when num is given. Otherwise the text already in the
                // view stays.
                binding.balanceText.text = MoneyFormatter.format(num.toDouble(), 2, 3)
            }
            ViewAnimator.setVisibleOrInvisible(binding.bankerPlaceholder, false)
        } else {
            ViewAnimator.setVisibleOrInvisible(binding.bankerInfoLayout, false)
            ViewAnimator.setVisibleOrInvisible(binding.balanceText, false)
            ViewAnimator.setVisibleOrInvisible(binding.bankerPlaceholder, true)
        }
        if (gameFragment != null) {
            gameFragment!!.setRoomStatus(bankerId)
        }
    }

    /**
     * After the IM connection succeeds, the screen leaves the chat room and rejoins only in the
     * quit callback, so the two steps cannot overlap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun connSuccessEvent(connSuccessEvent: RongConnSuccessEvent) {
        ChatMessageManager.getInstance()
            .quitChatRoom(mPresenter.chatTargetId) { this.joinChatRoomAfterConnect() }
    }

    /**
     * The presenter handles only events for this screen's lottery id. The game fragment, when
     * attached, gets every event, including a null one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveLottery(recentEvent: RecentEvent?) {

        if (recentEvent != null && !TextUtils.isEmpty(recentEvent.lotteryId) && recentEvent.lotteryId == targetId) {
            mPresenter.onRecentEventReceived(recentEvent)
        }

        if (gameFragment != null && gameFragment!!.isAdded) {
            gameFragment!!.sendRoomMessage(recentEvent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun IMAdminEvent(imAdminEvent: ImAdminEvent) {

        // Resets the stored extension bar state for this user and chat room to NORMAL. The key is
        // a hash of the user id, the target id and the conversation type. After that the screen
        // leaves and rejoins the chat room.
        val currentUserId = RongIM.getInstance().currentUserId
        ExtensionHistoryUtil.setExtensionBarState(
            this,
            DeviceUtils.ShortMD5(
                0,
                currentUserId,
                mPresenter.chatTargetId,
                Conversation.ConversationType.CHATROOM.getName()
            ),
            Conversation.ConversationType.CHATROOM,
            ExtensionHistoryUtil.ExtensionBarState.NORMAL
        )

        ChatMessageManager.getInstance()
            .quitChatRoom(mPresenter.chatTargetId) { this.reconnectChatRoom() }
    }

    /**
     * lotteryAdapter is null once the popup is dismissed. A refresh that arrives after that only
     * stops the spinner.
     */
    override fun onLotteryRefreshed() {
        if (this.lotteryAdapter != null) {
            lotteryAdapter!!.replaceItems(mPresenter.prizeHistoryList)
        }
        this.stopRefreshing()
    }

    /**
     * Opens nothing until the presenter has a history list. Each open inflates a fresh layout and
     * a new adapter.
     */
    private fun showLotteryPopup() {
        if (mPresenter.prizeHistoryList != null) {
            this.lotteryBinding = LotteryPopupBinding.inflate(
                this.getLayoutInflater(),
                null,
                false
            )
            val lotteryPopupBinding = lotteryBinding
            if (lotteryPopupBinding != null) {
                val cardView: CardView = lotteryPopupBinding.root
                lotteryPopupBinding.refreshLayout.setOnRefreshListener { this.onLotteryRefresh() }
                lotteryPopupBinding.recycler.setHasFixedSize(true)
                lotteryPopupBinding.recycler.setLayoutManager(
                    LinearLayoutManager(
                        this
                    )
                )
                val adapter = LotteryResultAdapter2()
                this.lotteryAdapter = adapter
                adapter.setGameCode(mPresenter.lotteryCode)
                if (this.lotteryAdapter != null) {
                    lotteryAdapter!!.replaceItems(mPresenter.prizeHistoryList)
                }
                lotteryPopupBinding.recycler.setAdapter(this.lotteryAdapter)
                // The popup is the screen width minus 12dp wide and 200dp tall, and is shown 6dp
                // below its anchor.
                val pVar =
                    PopupBuilder.create(this, cardView).size(
                        ScreenUtils.getScreenWidth(this) - ViewAnimator.dpToPxRounded(12.0f, this),
                        ViewAnimator.dpToPxRounded(200.0f, this)
                    ).build()
                pVar?.setOnDismissListener(android.widget.PopupWindow.OnDismissListener { this.onLotteryMenuDismiss() })
                pVar?.showAt(binding.lotteryAnchor, 2, 0, 0, ViewAnimator.dpToPxRounded(6.0f, this))
            }
        }
    }

    /**
     * Pull-to-refresh sends an empty RecentEvent through the same presenter method that real
     * lottery events use.
     */
    private fun onLotteryRefresh() {
        mPresenter.onRecentEventReceived(RecentEvent())
    }

    override fun stopRefreshing() {
        val refreshLayout = lotteryBinding?.refreshLayout
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false)
        }
    }

    /**
     * Dropping the adapter stops onLotteryRefreshed from updating a popup that has closed.
     */
    private fun onLotteryMenuDismiss() {
        this.lotteryAdapter = null
    }

    /**
     * Returns early when the button is already in the requested state. Saturation 0 turns the icon
     * grey and 1 brings back its colours.
     */
    public override fun setSpeakEnabled(z: Boolean) {
        if (binding.speakButton.isEnabled() == z) {
            return
        } else {
            val colorMatrix = ColorMatrix()
            if (z) {
                binding.speakButton.setEnabled(true)
                binding.speakButton.setClickable(true)
                colorMatrix.setSaturation(1.0f)
            } else {
                binding.speakButton.setEnabled(false)
                binding.speakButton.setClickable(false)
                colorMatrix.setSaturation(0.0f)
            }
            binding.speakButton.colorFilter = ColorMatrixColorFilter(colorMatrix)
            return
        }
    }

    /**
     * Same greying as setSpeakEnabled, but without the early return, for any ImageView.
     */
    private fun setSpeakIconEnabled(imageView: ImageView, z: Boolean) {
        val colorMatrix = ColorMatrix()
        if (z) {
            imageView.setEnabled(true)
            imageView.setClickable(true)
            colorMatrix.setSaturation(1.0f)
        } else {
            imageView.setEnabled(false)
            imageView.setClickable(false)
            colorMatrix.setSaturation(0.0f)
        }
        imageView.setColorFilter(ColorMatrixColorFilter(colorMatrix))
    }

    /**
     * Shows the panel and reuses an existing game fragment after reloading its chat. Only when
     * there is no fragment yet does it create one with the current room fields and add it to the
     * container.
     */
    private fun showBankerFragment() {
        ViewAnimator.setVisibleOrGone(binding.conversationContainer, true)
        this.dismissConversation()
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit)
        val fragment = gameFragment
        if (fragment != null) {
            fragment.reloadChat()
            if (beginTransaction.show(fragment) != null) {
                beginTransaction.commitAllowingStateLoss()
                return
            }
        }
        val newFragment = BankerRoomFragment.newInstance(
            targetId, mPresenter.lotteryCode, mPresenter.roomId,
            mPresenter.bankerUserId,
            mPresenter.chatTargetId, 1, mPresenter.status
        )
        gameFragment = newFragment
        beginTransaction.add(R.id.game_fragment_container, newFragment)
        beginTransaction.commitAllowingStateLoss()
    }

    override fun closeRoom() {
        finish()
    }

    /**
     * Runs from a post() call because the container's height is 0 until layout has measured it.
     */
    private fun measureBindingHeight() {
        bindingHeight = binding1.containerLayout.height
    }

    public override fun openConversation(
        mConversationType: Conversation.ConversationType,
        mTargetId: String,
        z: Boolean
    ) {
        // The chat library is initialised before any conversation fragment is created.
        ChatMessageManager.getInstance().initLibrary()
        val accountPref = PrefKeys.accountUserId
        // The speak bar is only shown to logged-in, non-trial accounts allowed to talk
        val speakAllowed =
            !TextUtils.isEmpty(accountPref.getValue(this)) && !PrefKeys.accountFreeTrial.load(this)
                    && "" == this.speakMode && "" == PrefKeys.accountTalk.load(this)
                    && !PrefKeys.chatGlobalBanned.load(this) && "" != this.speakMode
        if (speakAllowed && !TextUtils.isEmpty(accountPref.getValue(this)) && !PrefKeys.accountFreeTrial.load(this)) {
            ViewAnimator.setVisibleOrGone(binding1.containerLayout, true)
            ViewAnimator.setVisibleOrGone(binding1.imageSpeakBet, true)
            // The speak icon's enabled state follows z, the same flag that is passed to the
            // fragment.
            this.setSpeakIconEnabled(binding1.imageSpeakBet, z)
            binding1.containerLayout.post(Runnable { this.measureBindingHeight() })
        } else {
            ViewAnimator.setVisibleOrGone(binding1.containerLayout, false)
        }
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Removing the old fragment and adding the new one in the same commit means only one
        // conversation fragment is attached at a time.
        if (conversationFragment != null && conversationFragment!!.isAdded) {
            beginTransaction.remove(conversationFragment!!)
        }
        val fragment = BankerConversationFragment.newInstance(
            mTargetId, mPresenter.roomId,
            1, z, speakMode
        )
        conversationFragment = fragment
        if (fragment != null) {
            fragment.setCallback(this)
            val buildUpon = Uri.parse(
                "rong://" + this.applicationInfo.packageName
            ).buildUpon().appendPath("conversation")
            val build = buildUpon.appendPath(
                mConversationType.getName().lowercase(Locale.getDefault())
            ).appendQueryParameter("targetId", mTargetId).build()
            fragment.setUri(build)
            beginTransaction.add(
                R.id.conversation_fragment_container,
                fragment
            )
            beginTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Does not remove the fragment. It only asks it to focus its list.
     */
    private fun dismissConversation() {
        if (conversationFragment != null && conversationFragment!!.isAdded) {
            conversationFragment!!.requestListFocus()
        }
    }

    public override fun onBankerPanelClosed() {
        this.showBankerFragment()
    }

    /**
     * Closes the continue dialog only if it is showing and not already being removed, so calling
     * this twice is harmless.
     */
    override fun dismissContinueDialog() {
        val beginTransaction = this.supportFragmentManager.beginTransaction()
        val findFragmentByTag = supportFragmentManager
            .findFragmentByTag("banker_continue")
        if (findFragmentByTag != null && findFragmentByTag is CountdownDialogFragment) {
            val dialog = findFragmentByTag.dialog
            if (dialog != null && dialog.isShowing && !findFragmentByTag.isRemoving()) {
                findFragmentByTag.dismissAllowingStateLoss()
            }
        }
        beginTransaction.commitAllowingStateLoss()
    }

    /**
     * currentRoomId is shared without an instance. onSpeakStateChanged sets it and onDestroy
     * clears it.
     */
    companion object {
        @JvmField
        var currentRoomId: String? = null
    }

}
