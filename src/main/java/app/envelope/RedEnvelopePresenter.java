/*
 * Loads red envelope data for one main id and hands it to a RedEnvelopeCallback. Each load builds
 * a request body, posts it to a URL derived from the base_url string resource with guest headers,
 * runs the call on the io scheduler and delivers the result on the Android main thread. Every
 * subscription goes into one CompositeDisposable, so onDestroy can cancel outstanding calls before
 * it lets go of the callback. Request errors become toasts, not callback calls, and the lifecycle
 * hooks other than onDestroy do nothing.
 */
package app.envelope;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.book.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import app.balance.request.MainIdPageQuery;
import app.balance.request.RedEnvelopeRequest;

import com.alpha.origin.entity.redEnvelope.RedEnvelopeGrabSummary;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeUser;
import com.alpha.origin.network.ApiClient;

import java.util.ArrayList;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

public class RedEnvelopePresenter extends DemoUrlHelper implements RedEnvelopeDetailView {

    /**
     * Used for the request URL, the guest headers, each BaseObserver and the error toasts.
     */
    private final Context context;
    /**
     * Holds every live request subscription from both loads until onDestroy clears it.
     */
    private final CompositeDisposable disposables;
    /**
     * Not final because onDestroy sets it to null.
     */
    private RedEnvelopeCallback view;

    public RedEnvelopePresenter(Context context, RedEnvelopeCallback view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Requests page current of size grab records for the envelope with the given id; isRefresh is
     * not used here and goes to the callback unchanged. Each call subscribes anew, so two quick
     * calls run two requests.
     */
    @Override
    public void loadRedEnvelopeList(int current, int size, final boolean isRefresh, String id) {
        MainIdPageQuery query = new MainIdPageQuery();
        query.setMainId(id);
        query.setCurrent(current);
        query.setSize(size);

        // The base_url resource goes through toDemoUrl before use, and guest headers are built
        // fresh on each call.
        ApiClient.getInstance().getService()
                .queryHbLite(
                        toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context),
                        query
                )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedEnvelopeGrabSummary>(context) {
                    // Runs on the main thread because of observeOn, so the callback may touch
                    // views; a null body is dropped and the callback hears nothing.
                    @Override
                    public void onSuccess(RedEnvelopeGrabSummary bean) {
                        if (bean != null) {
                            // The record list may be absent; the else branch passes an empty
                            // ArrayList instead, so a non-null body always reaches the callback
                            // with a non-null list beside the totals.
                            if (bean.getHbLiteInfoListRsps() != null) {
                                view.onRedEnvelopeGrabbed(
                                        bean.getTotal(),
                                        isRefresh,
                                        bean.getUserId(),
                                        bean.getGetAmount(),
                                        bean.getTotalAmount(),
                                        bean.getGetNumbers(),
                                        bean.getTotalNumber(),
                                        bean.getHbLiteInfoListRsps());
                            } else {
                                view.onRedEnvelopeGrabbed(bean.getTotal(),
                                        isRefresh,
                                        bean.getUserId(),
                                        bean.getGetAmount(),
                                        bean.getTotalAmount(),
                                        bean.getGetNumbers(),
                                        bean.getTotalNumber(),
                                        new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    // A null or empty message falls back to the generic request_failed string; any
                    // other message is shown as given.
                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                    }

                    // Tracking the Disposable here is what lets onDestroy cancel this request.
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Fetches the user's envelope info for one main id; a non-null result goes to
     * onRedEnvelopeInfo, a null one is dropped, and errors toast the same way as in the list load.
     */
    @Override
    public void loadRedEnvelope(String id) {
        RedEnvelopeRequest redEnvelopeRequest = new RedEnvelopeRequest();
        redEnvelopeRequest.setMainId(id);
        ApiClient.getInstance().getService()
                .getUserHbInfo(
                        toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context),
                        redEnvelopeRequest)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedEnvelopeUser>(context) {
                    @Override
                    public void onSuccess(RedEnvelopeUser bean) {
                        if (bean != null) {
                            view.onRedEnvelopeInfo(bean);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * clear, unlike dispose, cancels every tracked request but keeps the composite open for later
     * adds; the callback reference is released afterwards.
     */
    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }
}
