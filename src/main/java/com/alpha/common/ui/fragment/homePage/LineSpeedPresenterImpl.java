/*
 * Times network lines for the line dialog and finds the fastest one. measureLatency sends one
 * request to a line-check endpoint under the given line URL on an IO thread and reports a delay to
 * the view on the main thread. selectFastestLine scans the measured delays on a computation thread
 * and marks the winner. Every subscription goes into one CompositeDisposable, which onDestroy
 * disposes before clearing the view reference.
 */
package com.alpha.common.ui.fragment.homePage;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import com.alpha.origin.entity.helpCenter.LineSpeedResponse;
import com.alpha.origin.entity.helpCenter.NetworkLine;
import com.alpha.origin.network.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.util.HeaderBuilder;

import java.util.List;

public class LineSpeedPresenterImpl extends DemoUrlHelper implements LineSpeedPresenter {

    private final Context context;
    private final CompositeDisposable disposables;
    private GameClickListener view;

    public LineSpeedPresenterImpl(Context context, GameClickListener view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    @Override
    public void measureLatency(final int position, final String url) {
        // Taken before the request is built, so the measured time covers the whole round trip up
        // to onSuccess.
        final long startTime = System.currentTimeMillis();
        // The check path is built from the base_url resource passed through toDemoUrl and appended
        // to the candidate line URL, so every line is asked for the same endpoint.
        String lineCheckUrl = "/" + toDemoUrl(context, context.getString(R.string.base_url)) + "/api/v2/app/getApiLineRspTime";
        ApiClient.getInstance().getService()
                .fetchHelpCenterContent(HeaderBuilder.buildHeadersWithZone(context), url + lineCheckUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LineSpeedResponse>(context, false, false) {

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Collecting each request's disposable here is what lets onDestroy cancel
                        // requests that are still pending.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(LineSpeedResponse lineSpeedResponse) {
                        // An empty answer falls back to half the elapsed time; for example, 400 ms
                        // elapsed gives a delay of 200.
                        if (lineSpeedResponse == null || TextUtils.isEmpty(lineSpeedResponse.getContent())) {
                            long aliveTime = System.currentTimeMillis() - startTime;
                            long delay = aliveTime / 2;
                            view.onSpeedMeasured(position, delay);
                        } else {
                            long aliveTime = System.currentTimeMillis() - startTime;
                            // The content length is doubled as a rough size and divided by 1000.
                            // For example, 1500 characters give a size of 3000 and a speed of 3,
                            // so 600 ms elapsed reports a delay of 200.
                            long size = lineSpeedResponse.getContent().length() * 2L;
                            long downloadSpeed = Math.max(1L, size / 1000L);
                            // Content under 500 characters would give a divisor of 0, so it is
                            // kept at least 1.
                            long delay = aliveTime / downloadSpeed;
                            view.onSpeedMeasured(position, delay);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // A failed request reports -1, which findFastestLine skips because only
                        // positive delays count.
                        view.onSpeedMeasured(position, -1);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposing also drops pending latency requests and any running fastest-line scan. view is
        // nulled afterwards, and markBestLine checks for that.
        disposables.dispose();
        view = null;
    }

    @Override
    public void selectFastestLine(List<NetworkLine> items) {
        // Nothing is scheduled for a null or empty list.
        if (items == null || items.isEmpty()) {
            return;
        }
        disposables.add(Observable.<Integer>create(emitter -> findFastestLine(items, emitter))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> markBestLine(items, integer)));
    }

    private void markBestLine(List<NetworkLine> items, Integer integer) throws Throwable {
        // -1 means no line had a positive delay, so nothing is marked.
        if (integer > -1) {
            items.get(integer).setBest(true);
            if (view != null) {
                view.onLineUpdated(integer);
            }
        }
    }

    /**
     * Finds the smallest positive delay, and ties keep the earlier line because the comparison is
     * strict. For delays [-1, 300, 120, 0], index 0 is skipped, index 1 sets the minimum to 300,
     * index 2 lowers it to 120 and index 3 is skipped, so 2 is emitted.
     */
    private static void findFastestLine(List<NetworkLine> networkLines, ObservableEmitter<Integer> emitter) throws Throwable {
        int fastestPosition = -1;
        long minValue = 0;
        for (int i = 0; i < networkLines.size(); i++) {
            NetworkLine line = networkLines.get(i);
            if (line.getDelayMillis() > 0) {
                // A minimum of 0 means no positive delay has been seen yet, so the first one
                // becomes the starting minimum.
                if (minValue == 0) {
                    minValue = line.getDelayMillis();
                    fastestPosition = i;
                }
                if (minValue > line.getDelayMillis()) {
                    minValue = line.getDelayMillis();
                    fastestPosition = i;
                }
            }
        }
        emitter.onNext(fastestPosition);
        emitter.onComplete();
    }
}
