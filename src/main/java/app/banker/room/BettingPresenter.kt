/*
 * Presenter for the betting room that loads the current lottery period and the banker queue and
 * pushes both to a RoomView on the main thread. loadLotteryRecord sends the request with
 * retryWhen, which retries IO failures with a growing delay. RecordCallback copies the first
 * returned period into the shared lotteryRecord and starts a countdown, or asks again when that
 * period has just ended. Every subscription is added to one CompositeDisposable. onDestroy
 * disposes that collection and nulls currentView, so late responses reach no screen.
 */
package app.banker.room

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.balance.request.LotteryCountItem
import app.balance.request.ChatRoomRequest
import app.base.BaseObserver
import app.base.DemoUrlHelper
import app.base.LifecycleCallbacks
import app.model.ApiResult
import com.alpha.origin.entity.banker.BankerRankEntry
import com.alpha.origin.entity.banker.BankerRankInfo
import com.alpha.origin.entity.betting.BetRecordList
import com.alpha.origin.entity.betting.LotteryRecord
import com.alpha.origin.network.ApiClient
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import com.alpha.book.R
import io.reactivex.rxjava3.schedulers.Schedulers
import app.util.HeaderBuilder
import app.util.Logger
import app.util.MoneyFormatter
import app.util.ToastUtils
import java.io.IOException
import java.util.concurrent.TimeUnit

class BettingPresenter(
    private val context: Context,
    private val view: RoomView
) : DemoUrlHelper(), LifecycleCallbacks {

    /**
     * Subscriptions join this collection in onSubscribed. Once it is disposed, RxJava disposes any
     * subscription added later right away.
     */
    private val disposables = CompositeDisposable()
    /**
     * Each callback goes through this nullable copy, so nothing reaches the view after onDestroy.
     */
    private var currentView: RoomView? = view


    /**
     * Shared period state: RecordCallback creates and fills it, and onLotteryRecordLoaded replaces
     * it.
     */
    private var lotteryRecord: LotteryRecord? = null
    /**
     * Sent unchanged in every record request, so setLotteryId must run first or an empty id goes
     * out.
     */
    private var lotteryId = ""

    /**
     * Retry counters are reset by each loadLotteryRecord call, including the re-requests made from
     * RecordCallback.
     */
    private var retryCount = 0
    private var retryDelayMs = 0
    private val maxRetries = 10

    override fun onCreate(savedInstanceState: Bundle?) {
    }

    private class RecordCallback(
        private val cancel: Boolean,
        private val presenter: BettingPresenter,
        private val page: Int,
        private val shouldFetchRecord: Boolean,
        context: Context
    ) : BaseObserver<BetRecordList>(context, false, cancel) {

        override fun onSuccess(response: BetRecordList?) {
            // Records are hidden before the response is checked, even when it turns out empty.
            presenter.currentView?.hideRecords()
            if (response != null && response.recordList != null) {
                if (response.recordList!!.size > 0) {
                    if (presenter.lotteryRecord == null) {
                        presenter.lotteryRecord = LotteryRecord()
                    }
                    // A period that has already ended is requested again
                    if (response.recordList!![0].endTime == response.recordList!![0].sysDate) {
                        presenter.loadLotteryRecord(page, cancel, shouldFetchRecord)
                    } else {
                        // The countdown is endTime minus sysDate; for example, endTime
                        // 1_000_060_000 and sysDate 1_000_000_000 give 60000.
                        presenter.lotteryRecord?.let { record ->
                            record.lotteryRecordId = response.recordList!![0].lotteryRecordId
                            record.periodNo = response.recordList!![0].periodNo
                            record.prizeTime = response.recordList!![0].prizeTime
                            record.beginTime = response.recordList!![0].beginTime
                            record.endTime = response.recordList!![0].endTime
                            record.sysDate = response.recordList!![0].sysDate
                            presenter.currentView?.let {
                                it.showCountdown(
                                    record.periodNo,
                                    record.endTime - record.sysDate,
                                    shouldFetchRecord
                                )
                            }
                        }
                    }
                }
            }
        }

        override fun onFinish() {}

        override fun onErrorMessage(message: String?) {
            // A null or empty server message falls back to the generic request_failed text.
            if (TextUtils.isEmpty(message)) {
                ToastUtils.showResource(R.string.request_failed, presenter.context)
            } else {
                ToastUtils.showText(message, presenter.context)
            }
        }

        override fun onSubscribed(disposable: Disposable) {
            presenter.disposables.add(disposable)
        }
    }

    /**
     * Builds the request body from the current lotteryId and page, sends it to the demo form of
     * base_url with zone headers, runs it on the IO scheduler and delivers results on the main
     * thread.
     */
    fun loadLotteryRecord(page: Int, cancel: Boolean, shouldFetchRecord: Boolean) {
        retryCount = 0
        retryDelayMs = 0
        val item = LotteryCountItem()
        item.setLotteryId(lotteryId)
        item.setNum(page)
        val observable: Observable<ApiResult<BetRecordList>> =
            ApiClient.getInstance().service.queryLotteryRecordList(toDemoUrl(context, context.getString(
                R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), item)
                .retryWhen { errors: Observable<Throwable> -> retryOnError(errors) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // The subscribe result is not kept, because RecordCallback registers its own disposable in
        // onSubscribed.
        observable.subscribe(RecordCallback(cancel, this, page, shouldFetchRecord, context))
    }

    private fun retryOnError(errors: Observable<Throwable>): ObservableSource<*> {
        // Each upstream error is mapped through handleRetryError: an emission makes retryWhen
        // subscribe again, while an error ends the stream.
        return errors.flatMap { e -> handleRetryError(e) }
    }

    // IO failures are retried with a delay growing by one second per attempt
    @Suppress("UNCHECKED_CAST")
    private fun handleRetryError(throwable: Throwable): ObservableSource<Throwable> {
        Logger.log(throwable.toString())
        // For example, the first retry waits 2000 ms, the second 3000 ms and the tenth 11000 ms.
        // After that, and for any non-IO error, the failure passes through.
        if (throwable is IOException && retryCount < maxRetries) {
            retryCount++
            retryDelayMs = 1000 + retryCount * 1000
            // The emitted Int is cast unchecked; retryWhen reacts only to the emission, and
            // erasure lets the cast pass.
            return Observable.just(1).delay(
                retryDelayMs.toLong(),
                TimeUnit.MILLISECONDS
            ) as ObservableSource<Throwable>
        }
        return Observable.error(throwable)
    }

    override fun onResume() {}

    override fun onStart() {}

    override fun onPause() {}

    override fun onStop() {}

    /**
     * Unlike the record request, this uses the plain base_url with guest headers and has no retry.
     */
    fun loadBankerRanks(roomId: String?) {
        val request = ChatRoomRequest().apply { this.roomId = roomId }
        ApiClient.getInstance().service
            .queryRoomBankerQueue(
                context.getString(R.string.base_url),
                HeaderBuilder.buildHeadersGuest(context),
                request
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BankerRankInfo>(context) {
                override fun onSuccess(response: BankerRankInfo?) {
                    // A null response or null ranks gives an empty banker list, while user info is
                    // still shown whenever the response exists.
                    response?.let { info ->
                        info.ranks?.let {
                            showRanks(it)
                        } ?: showEmptyRanks()

                        currentView?.showUserInfo(
                            info.userCode,
                            info.icon,
                            info.rank,
                            MoneyFormatter.format(
                                2,
                                info.balance
                            )
                        )
                    } ?: showEmptyRanks()
                }

                override fun onFinish() {}

                override fun onErrorMessage(message: String?) {
                    if (TextUtils.isEmpty(message)) {
                        ToastUtils.showResource(R.string.request_failed, context)
                    } else {
                        ToastUtils.showText(message, context)
                    }
                    // A failure also clears the list so stale bankers are not left on screen.
                    showEmptyRanks()
                }

                override fun onSubscribed(disposable: Disposable) {
                    disposables.add(disposable)
                }
            })
    }

    private fun showRanks(ranks: List<BankerRankEntry>) {
        currentView?.showBankers(ranks)
    }

    private fun showEmptyRanks() {
        currentView?.showBankers(ArrayList())
    }

    override fun onDestroy() {
        disposables.dispose()
        currentView = null
    }

    fun setLotteryId(id: String) {
        lotteryId = id
    }

    fun onLotteryRecordLoaded(entity: LotteryRecord) {
        // entity is declared non-null, so the let body always runs.
        lotteryRecord = entity
        entity?.let { record ->
            if (record.endTime - record.sysDate > 1000) {
                currentView?.showCountdown(
                    record.periodNo,
                    record.endTime - record.sysDate,
                    false
                )
            } else {
                loadLotteryRecord(1, false, true)
            }
        } ?: loadLotteryRecord(1, false, true)
    }
}
