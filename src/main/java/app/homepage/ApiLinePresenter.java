/*
 * Fetches the list of API lines from a line-list endpoint, reports it to the LineProbeCallback
 * with the position of the currently stored line, caches the line URLs in preferences, and
 * measures latency for one line on request. A failed fetch is retried up to three more times with
 * growing delays before rotating to the next URL from the saved set plus a fixed backup. All
 * subscriptions share one CompositeDisposable that `onDestroy` disposes, and after that the
 * callback is null.
 */
package app.homepage;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.helper.SdkInitializer;

import app.balance.request.ApiLineRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.model.ApiResult;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.helpCenter.LineSpeedResponse;
import com.alpha.origin.entity.helpCenter.NetworkLine;
import com.alpha.origin.network.ApiClient;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ApiLinePresenter extends DemoUrlHelper implements LineProbeView {

    /**
     * Position of the stored line URL within the fetched list, or -1 while no match has been
     * found; written on the io thread by `cacheLineIndex`.
     */
    private int selectedIndex = -1;

    /**
     * Retries per URL after the first failure, so one URL gets at most four attempts before
     * rotation.
     */
    private final static int maxRetries = 3;

    /**
     * Shared across URLs and reset to 0 on any success or when rotating to another line.
     */
    private int retryCount = 0;

    /**
     * Counts calls to `switchToNextLine` that rotated; it is not reset in this class, so rotation
     * stops once it reaches the endpoint set size.
     */
    private int rotationCount;

    private LineProbeCallback callback;

    private final Context context;

    private final CompositeDisposable disposables;

    public ApiLinePresenter(Context ctx, @NonNull LineProbeCallback callback) {
        this.context = ctx;
        this.callback = callback;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Disposing first cancels in-flight requests and delayed retries, so no observer runs
        // after the callback is cleared.
        disposables.dispose();
        this.callback = null;
    }

    @Override
    public void useDefaultLine() {
        // A package name containing "partnerapp" takes its line-list URL from the SDK initializer.
        // Otherwise the saved line URL is used, falling back to the default API URL when that is
        // empty.
        if (context.getString(R.string.pack_name).contains("partnerapp")){
            fetchApiLines(SdkInitializer.getLineUrl(context));
        }else {
            String url = PrefKeys.apiLineUrl.get(context);
            if (!TextUtils.isEmpty(url)) {
                fetchApiLines(url);
            } else {
                fetchApiLines(PrefKeys.defaultApiUrl.load(context));
            }
        }

    }

    @Override
    public void measureLineLatency(int position, String proberUrl) {
        // Start time is taken before the URL and headers are built, so the measurement covers the
        // whole round trip.
        long start = System.currentTimeMillis();
        // The probe goes to the line's own host, followed by the mapped base URL and the
        // response-time path.
        String url = proberUrl + "/" + toDemoUrl(context, context.getString(R.string.base_url))+ "/api/v2/app/getApiLineRspTime";
        ApiClient.getInstance().getService().fetchHelpCenterContent(HeaderBuilder.buildHeadersWithZone(context),url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LineSpeedResponse>(context, false, false) {
                    @Override
                    public void onSuccess(LineSpeedResponse data) {
                        // With an empty or missing body the elapsed time is halved; for example,
                        // 300 ms reports 150.
                        if (data == null || TextUtils.isEmpty(data.getContent())) {
                            long end = System.currentTimeMillis();
                            callback.onLatencyMeasured(position, (end - start) / 2);

                        } else {
                            long end = System.currentTimeMillis();
                            // Integer math: a 1000-char body gives 2000/1000 = 2, so 800 ms
                            // reports 400; bodies under 500 chars would give 0, so the factor is
                            // kept at least 1.
                            long dLength = Math.max(1L, data.getContent().length() * 2L / 1000L);
                            callback.onLatencyMeasured(position, (end - start) / dLength);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // -1 tells the callback that the probe for this position failed rather
                        // than giving a time.
                        callback.onLatencyMeasured(position, -1L);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });

    }

    private void fetchApiLines(String apiLineUrl){
        ApiLineRequest request = new ApiLineRequest();
        // Prefers a saved API code and falls back to the code bundled in resources.
        String apiCode = PrefKeys.apiCode.get(context);
        if (!TextUtils.isEmpty(apiCode)) {
            request.setCode(PrefKeys.apiCode.get(context));
        }else {
            request.setCode(context.getString(R.string.api_code));
        }

        ApiClient.getInstance()
                .getService()
                .listHelpCenterArticles(HeaderBuilder.buildHeadersWithZone(context),request, apiLineUrl+"/lottery-opencode/api/app/getApiLine")
                .subscribeOn(Schedulers.io())
                .doOnNext(this::cacheLineIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<NetworkLine>>(context) {
                    @Override
                    public void onSuccess(List<NetworkLine> data) {
                        retryCount = 0;
                        if (data != null && data.size() > 0) {
                            // The URL set is built on the computation thread and stored from main;
                            // the stored set replaces any previous one.
                            disposables.add(
                                    Observable.<Set<String>>create(emitter -> emitLineUrls(data, emitter))
                                            .subscribeOn(Schedulers.computation())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(this::saveLineUrls));

                            // The first line starts in the loading state, which the list shows
                            // before any latency arrives.
                            data.get(0).setLoading(true);
                            callback.showLineList(data, selectedIndex);
                        } else {
                            ToastUtils.showError(R.string.no_line_available, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showError(R.string.request_failed, context);
                        } else {
                            ToastUtils.showMessage(msg, context);
                        }

                        // Example: the first failure waits 1 s, the second 2 s and the third 3 s.
                        // The fourth failure resets the counter and rotates to another line.
                        if (retryCount < maxRetries) {
                            retryCount++;
                            // 延迟 (retryCount * 1秒) 后重试
                            disposables.add(
                                    Observable.just(1)
                                            .delay(retryCount * 1000L, TimeUnit.MILLISECONDS)
                                            .subscribeOn(Schedulers.computation())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(it -> retryFetch(apiLineUrl, it))
                            );
                        } else {
                            retryCount = 0;
                            switchToNextLine(apiLineUrl);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    private void saveLineUrls(@NonNull Set<String> value) throws Throwable {
                        PrefKeys.lineUrls.store(value, context);
                    }

                    // The emitted value is ignored; only the URL to retry matters.
                    private void retryFetch(String i, Integer integer) throws Throwable {
                        fetchApiLines(i);
                    }
                });

    }
    /**
     * Compares the saved line URL, or the default when none is saved, with each line's URL and
     * keeps the first matching position. With no match, `selectedIndex` keeps its previous value.
     */
    private void cacheLineIndex(ApiResult<List<NetworkLine>> it) throws Throwable {
        if (it != null && it.getData() != null && it.getData().size() > 0) {
            int index = 0;
            String endpoint = PrefKeys.apiLineUrl.get(context);
            if (TextUtils.isEmpty(endpoint)) {
                endpoint = PrefKeys.defaultApiUrl.load(context);
            }
            for (NetworkLine line : it.getData()) {
                if (endpoint.equals(line.getLineUrl())) {
                    selectedIndex = index;
                    break;
                }
                index++;
            }
        }
    }

    /**
     * Clearing the composite cancels all pending requests, and the composite still accepts
     * requests added to it later.
     */
    private void switchToNextLine(String currentUrl){
        disposables.clear();
        // Candidates are the saved line URLs plus one backup chosen by whether the bundled API
        // code contains "test".
        Set<String> endpoints = PrefKeys.lineUrls.get(context);
        if (context.getString(R.string.api_code).contains("test")) {
            endpoints.add("https://backup-line-1.example:5869");
        }else {
            endpoints.add("https://backup-line-2.example:5869");
        }

        int size = endpoints.size();
        // Limits rotation so a run of failures cannot cycle through the lines forever.
        if (rotationCount < size) {
            Iterator<String> iterator = endpoints.iterator();
            if (!TextUtils.isEmpty(currentUrl)) {
                int i = -1;
                boolean contains = false;
                // Finds the position of the failing URL in the set's iteration order; `i` is left
                // at that position on a match.
                while (iterator.hasNext()) {
                    i++;
                    String next = iterator.next();
                    if (currentUrl.equals(next)) {
                        contains = true;
                        break;
                    }
                }

                if (contains) {
                    // 最后一个的下一个是回到第一个
                    if (i == size - 1) {
                        Iterator<String> iterator1 = endpoints.iterator();
                        if (iterator1.hasNext()) {
                            fetchApiLines(iterator1.next());
                        }
                    } else {
                        // Walks a fresh iterator up to the same position and takes the element
                        // after it. This relies on two iterations over the unchanged set giving
                        // the same order: with order [a, b, c] and current b, `i` is 1, the walk
                        // stops after b, and c is fetched.
                        Iterator<String> iterator1 = endpoints.iterator();
                        int j = -1;
                        while (iterator1.hasNext()) {
                            j++;
                            String next = iterator1.next();
                            if (j == i) {
                                break;
                            }
                        }

                        if (iterator1.hasNext()) {
                            fetchApiLines(iterator1.next());
                        }
                    }
                } else {
                    // A failing URL not in the set restarts from the first candidate.
                    Iterator<String> iterator1 = endpoints.iterator();
                    if (iterator1.hasNext()) {
                        fetchApiLines(iterator1.next());
                    }
                }
            } else {
                // An empty current URL also starts from the first candidate.
                if (iterator.hasNext()) {
                    fetchApiLines(iterator.next());
                }
            }

            // Counted even when the set yields nothing to fetch.
            rotationCount++;
        }

    }



    /**
     * Collapses duplicate line URLs into one set; it is only called with a non-empty list.
     */
    private void emitLineUrls(@Nullable List<NetworkLine> data, @NonNull ObservableEmitter<Set<String>> obe) throws Throwable {
        final Set<String> elements = new HashSet<>();
        for (NetworkLine line : data) {
            elements.add(line.getLineUrl());
        }
        obe.onNext(elements);
        obe.onComplete();
    }

}
