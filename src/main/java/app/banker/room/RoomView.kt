/*
 * Screen callbacks that BettingPresenter invokes from main-thread subscribers for period
 * countdowns, banker lists and user details.
 */
package app.banker.room

import com.alpha.origin.entity.banker.BankerRankEntry

interface RoomView {

    /**
     * countdown is the period's endTime minus sysDate, as computed by the presenter.
     */
    fun showCountdown(periodNo: String, countdown: Long, shouldFetchRecord: Boolean)

    fun showBankers(bankerList: List<BankerRankEntry>)

    fun hideRecords()

    fun showUserInfo(userCode: String, userHead: String, bankerIntegral: String, balance: String)

}
