/*
 * Holds a context, a LotteryDataView and an empty disposable container. It declares no loading
 * methods, so creating it starts no work and sends nothing to the view.
 */
package com.alpha.book.ui.fragment.buyLottery;

import android.content.Context;

import app.base.DemoUrlHelper;
import app.base.LifecycleCallbacks;

/**
 * 开奖数据展示 Presenter
 */
public class LotteryDataPresenter extends DemoUrlHelper implements LifecycleCallbacks {
    private final Context context;
    private LotteryDataView view;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    public LotteryDataPresenter(Context context, LotteryDataView view) {
        this.context = context;
        this.view = view;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

}
