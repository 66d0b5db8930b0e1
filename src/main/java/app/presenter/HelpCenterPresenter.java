/*
 * Fetches two short article lists from the advisory essay endpoint: loadNotices sends type "03"
 * and hands the result to showNotices, and loadFaqs sends type "01" and hands it to showFaqs. Each
 * call builds a new EssayListQuery and sends it with the URL from toDemoUrl and the zone headers.
 * The request runs on the io scheduler and its result is delivered on the main thread. An
 * anonymous BaseObserver then ends both onSuccess and onErrorMessage in a single view call. The
 * context, view and disposable container are set once in the constructor and read through private
 * getters from inside the observers.
 */
package app.presenter;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import request.EssayListQuery;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.alpha.origin.entity.helpCenter.HelpCenterPage;

import com.alpha.origin.network.ApiClient;

import java.util.ArrayList;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * loadNotices and loadFaqs differ only in request type and in which view method receives the
 * result.
 */
public class HelpCenterPresenter extends DemoUrlHelper implements LotteryPresenter {

    /**
     * Used to read the base_url resource, to build headers and to show toasts.
     */
    private final Context context;
    /**
     * Receives every list result, whether it holds data or is empty.
     */
    private LotteryView view;
    /**
     * Collects the Disposable of each request that is started, one entry per load call.
     */
    private final CompositeDisposable disposables;

    /**
     * The photoCell argument is the view that receives results; it is annotated non-null because
     * the observers call it without a check.
     */
    public HelpCenterPresenter(Context context, @NonNull LotteryView photoCell) {
        this.context = context;
        this.view = photoCell;
        this.disposables = new CompositeDisposable();
    }


    /**
     * 加载列表
     */

    @Override
    public void loadNotices() {

        // A new query object per call, so two loads in flight never share request state.
        EssayListQuery request = new EssayListQuery();
        request.setType("03");
        // One page of at most 5 articles, starting at current 0.
        request.setCurrent(0);
        request.setSize(5);

        // The base_url resource passes through toDemoUrl, inherited from DemoUrlHelper, before
        // use. subscribeOn(io) keeps the network call off the main thread, and
        // observeOn(mainThread) makes the toasts and view calls below run on the UI thread.
        ApiClient.getInstance().getService().queryAdvisoryEssayList(
                toDemoUrl(context, context.getString(R.string.base_url)),
                HeaderBuilder.buildHeadersWithZone(context),
                request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HelpCenterPage>(context) {

                    // Receives the decoded page; only its list is used, and the other page fields
                    // are ignored.
                    @Override
                    public void onSuccess(HelpCenterPage t) {
                        // A null page, a null list and an empty list all lead to the no-data toast
                        // and an empty list.
                        if (t != null && t.getList() != null && t.getList().size() > 0) {
                            getView().showNotices(t.getList());
                        } else {
                            ToastUtils.showResToast(R.string.no_data, getContext());
                            getView().showNotices(new ArrayList<>());
                        }
                    }

                    // Left empty because every view update already happens in onSuccess or
                    // onErrorMessage.
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // TextUtils.isEmpty is true for both null and "", so either falls back to
                        // the request_failed string resource.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showResToast(R.string.request_failed, getContext());
                        } else {
                            // A non-empty server or error message is shown to the user as is.
                            ToastUtils.showToast(message, getContext());
                        }
                        // The view gets an empty list on error so it can leave its loading state.
                        getView().showNotices(new ArrayList<>());
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Kept so the subscription can be disposed as a group.
                        getDisposables().add(d);
                    }
                });
    }

    /**
     * 加载列表
     */

    @Override
    public void loadFaqs() {

        EssayListQuery request = new EssayListQuery();
        // Same request as loadNotices except for the type.
        request.setType("01");
        request.setCurrent(0);
        request.setSize(5);

        // Same URL, headers, threading and observer shape as loadNotices, so changes to one
        // usually belong in both.
        ApiClient.getInstance().getService().queryAdvisoryEssayList(
                toDemoUrl(context, context.getString(R.string.base_url)),
                HeaderBuilder.buildHeadersWithZone(context),
                request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HelpCenterPage>(context) {

                    @Override
                    public void onSuccess(HelpCenterPage t) {
                        if (t != null && t.getList() != null && t.getList().size() > 0) {
                            // Same null and empty handling as loadNotices.
                            getView().showFaqs(t.getList());
                        } else {
                            ToastUtils.showResToast(R.string.no_data, getContext());
                            getView().showFaqs(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // Same message fallback as loadNotices: null or empty message gives
                        // request_failed.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showResToast(R.string.request_failed, getContext());
                        } else {
                            ToastUtils.showToast(message, getContext());
                        }
                        // Like loadNotices, the FAQ view always gets a list back on error, here an
                        // empty one.
                        getView().showFaqs(new ArrayList<>());
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        getDisposables().add(d);
                    }
                });
    }

    /**
     * Private getters let the anonymous observers reach the outer fields.
     */
    private CompositeDisposable getDisposables() {
        return disposables;
    }

    private Context getContext() {
        return context;
    }

    /**
     * Read at callback time, so the observers use whatever view the field holds then.
     */
    private LotteryView getView() {
        return view;
    }
}
