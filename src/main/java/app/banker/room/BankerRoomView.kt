/*
 * Display callbacks for the banker room screen, covering lottery period updates, speaking
 * permission, balance, banker details and quick conversation choices.
 */
package app.banker.room

import android.text.SpannableStringBuilder
import com.alpha.origin.entity.homepage.SelectableItem
import io.rong.imlib.model.Conversation

interface BankerRoomView {
    fun onRankRequested()

    fun showContinueDialog()

    fun onLotteryRefreshed()

    fun stopRefreshing()

    fun closeRoom()

    fun setSpeakEnabled(enabled: Boolean)

    /**
     * records is passed as already styled text, and periods may be null.
     */
    fun updateLotteryPeriod(
        hasNext: Boolean,
        refresh: Boolean,
        lotteryId: String,
        periods: List<String>?,
        endTime: Long,
        records: SpannableStringBuilder
    )

    fun dismissContinueDialog()

    /**
     * The message arrives as styled text, ready to show as given.
     */
    fun onPeriodStarted(message: SpannableStringBuilder, type: String, timeRemaining: Long, finished: Boolean)

    fun openConversation(state: Conversation.ConversationType, targetId: String, flag: Boolean)

    fun onSpeakStateChanged(enabled: Boolean, reason: String?)

    fun setBalance(balance: String)

    /**
     * Every argument is null when the room has no banker.
     */
    fun showBankerInfo(bankerId: String?, avatar: String?, name: String?, balance: Double?)

    fun onQuickConversations(messages: List<SelectableItem>)
}
