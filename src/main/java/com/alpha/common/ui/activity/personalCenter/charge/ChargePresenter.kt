/*
 * Builds a RechargeRequest from one channel's fields and sends it through ApiClient. The request
 * runs on the io scheduler and its result arrives on the main thread. Results are shown as toasts,
 * and on success the view is asked to clear its input. Each subscription is kept in a
 * CompositeDisposable that onDestroy disposes. onDestroy also drops the view reference so a late
 * result cannot reach a destroyed screen. The other lifecycle hooks do nothing.
 */
package com.alpha.common.ui.activity.personalCenter.charge

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.alpha.book.R
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.balance.request.RechargeRequest
import app.base.BaseObserver
import app.base.DemoUrlHelper
import app.base.LifecycleCallbacks
import app.util.HeaderBuilder
import app.util.MoneyFormatter
import app.util.ToastUtils
import com.alpha.origin.entity.homepage.OrderStepItem
import com.alpha.origin.network.ApiClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 充值
 * */
class ChargePresenter(context: Context, view: ChargeView2) :DemoUrlHelper(),LifecycleCallbacks{
    private val hostContext: Context = context
    private val viewRef: ChargeView2 = view
    private val appContext: Context = context
    private var nullableView : ChargeView2? = view
    /**
     * Filled through onSubscribed. Once disposed, any disposable added later is disposed at once.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroy() {
        disposables.dispose()
        nullableView = null
    }
    /**
     * 提交充值申请
     * */
    fun submitRecharge(rechargeAmount: Double, onOrOff:String?,channelId:String?,payTypeCode:String?,companyAccountId:String?,rechargeAccount:String?) {
        val request = RechargeRequest()
        // An empty onOrOff sets companyAccountId and leaves channelId and bankCode unset. Any
        // other value, null included, sets channelId and puts rechargeAccount into bankCode
        // instead.
        if("" == onOrOff){
            request.totalFee = MoneyFormatter.format(rechargeAmount)
            request.rechargeType = onOrOff
            request.companyAccountId = companyAccountId
        }else{
            request.totalFee = MoneyFormatter.format(rechargeAmount)
            request.rechargeType = onOrOff
            request.channelId = channelId
            request.bankCode = rechargeAccount
        }

        // The endpoint comes from the base_url string resource passed through toDemoUrl, and the
        // request uses guest headers.
        val demoUrl = toDemoUrl(appContext, appContext.getString(R.string.base_url))
        val headers = HeaderBuilder.buildHeadersGuest(appContext)

        ApiClient.getInstance()
            .service
            .recharge(demoUrl, headers, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<OrderStepItem>(false,appContext) {
                override fun onSuccess(data: OrderStepItem?) {
                    ToastUtils.showRes(R.string.submit_success,appContext)
                    // Uses the nullable reference, so after onDestroy the toast still shows but
                    // the clear is skipped.
                    nullableView?.clearAmountInput()
                }
                override fun onFinish() {}

                override fun onErrorMessage(message: String?) {
                    // A null or empty server message falls back to the generic request_failed
                    // text.
                    if (TextUtils.isEmpty(message)) {
                        ToastUtils.showRes(R.string.request_failed,appContext)
                    } else {
                        ToastUtils.showText(message,appContext)
                    }
                }
                override fun onSubscribed(disposable: Disposable) {
                    disposables.add(disposable)
                }
            })
    }
}
