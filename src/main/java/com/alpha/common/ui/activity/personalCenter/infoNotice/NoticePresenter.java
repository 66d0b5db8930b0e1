/*
 * Fetches one page of announcements and reports it to a NoticeCallback. loadNotices fills an
 * EssayListQuery and sends it off the main thread, then delivers the result on the main thread. A
 * null page, a null list and an error all report an empty list with total 0, so the caller always
 * gets an answer. onDestroy cancels pending requests and clears the callback, so the callback is
 * checked before every use.
 */
package com.alpha.common.ui.activity.personalCenter.infoNotice;

import com.alpha.book.R;

import android.content.Context;

import app.base.DemoUrlHelper;
import app.base.ToastObserver;
import app.util.HeaderBuilder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.alpha.origin.entity.homepage.Essay;
import com.alpha.origin.entity.homepage.EssayPage;
import com.alpha.origin.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import request.EssayListQuery;

/**
 * Loads one page of announcements of the given type(s) ("01", "02", "01,03") for NoticeActivity.
 */
public class NoticePresenter extends DemoUrlHelper {

    public interface NoticeCallback {
        void onNoticesLoaded(int total, List<Essay> list, boolean reset);
    }

    private final Context context;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Not final because onDestroy sets it to null to cut the link to a finished screen.
     */
    private NoticeCallback callback;

    public NoticePresenter(Context context, NoticeCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * current and size come from the pager; reset is passed back untouched so the caller knows
     * whether to replace or append the rows.
     */
    public void loadNotices(String type, int current, int size, final boolean reset) {
        EssayListQuery request = new EssayListQuery();
        request.setType(type);
        request.setCurrent(current);
        request.setSize(size);
        ApiClient.getInstance().getService()
                .queryAnnounceEssayList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastObserver<EssayPage>(context, disposables) {
                    @Override
                    public void onSuccess(EssayPage essayPage) {
                        if (callback == null) {
                            return;
                        }
                        // A missing page or list is reported as zero items instead of passing null
                        // on to the callback.
                        if (essayPage == null || essayPage.getList() == null) {
                            callback.onNoticesLoaded(0, new ArrayList<>(), reset);
                        } else {
                            callback.onNoticesLoaded(essayPage.getTotal(), essayPage.getList(), reset);
                        }
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // After the base handling of the message, an empty reply with total 0 is
                        // still sent so the screen gets a result for this page.
                        super.onErrorMessage(message);
                        if (callback != null) {
                            callback.onNoticesLoaded(0, new ArrayList<>(), reset);
                        }
                    }
                });
    }

    public void onDestroy() {
        // A disposed CompositeDisposable also disposes anything added to it later, so requests
        // started after this call are cancelled at once.
        disposables.dispose();
        callback = null;
    }
}
