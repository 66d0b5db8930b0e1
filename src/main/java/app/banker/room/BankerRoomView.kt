package app.banker.room

import android.text.SpannableStringBuilder
import com.alpha.origin.entity.homepage.SelectableItem
import io.rong.imlib.model.Conversation

interface BankerRoomView {
    fun showNoRecords()

    fun showLoadMoreError()

    fun showLoading()

    fun showLoadError()

    fun hideLoadState()

    fun setRefreshing(refreshing: Boolean)

    fun showBettingRecords(
        hasNext: Boolean,
        refresh: Boolean,
        lotteryId: String,
        periods: List<String>,
        endTime: Long,
        records: SpannableStringBuilder
    )

    fun showEmptyState()

    fun showFeedback(message: SpannableStringBuilder, type: String, timeRemaining: Long, finished: Boolean)

    fun navigateTo(state: Conversation.ConversationType, targetId: String, flag: Boolean)

    fun navigateToMain(enabled: Boolean, reason: String)

    fun showStatus(message: String)

    /**
     * hasRebate is nullable, so implementations must handle a null value.
     */
    fun showTransferQRCode(orderId: String, amount: String, time: String, hasRebate: Double?)

    fun showHomeMessages(messages: List<SelectableItem>)
}
