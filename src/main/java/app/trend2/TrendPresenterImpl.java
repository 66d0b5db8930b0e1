/*
 * Runs the trend screen's network requests and hands the results to a TrendView. Each request goes
 * to the ApiClient service with the demo-adjusted base_url and zone headers. It is subscribed on
 * the io scheduler, delivered on the main thread, and registers its Disposable in one
 * CompositeDisposable, so onDestroy cancels them all at once. Lottery types first pass through
 * storeDefaultLottery, which keeps the default lottery's details in fields. Trend records pass
 * through buildTrendEntity, which attaches the chart entity before the view sees them.
 */
package app.trend2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.trend.DisplayConfig;
import com.alpha.origin.entity.trend.LotteryItem;
import com.alpha.origin.entity.trend.LotteryType;
import com.alpha.origin.entity.trend.TrendResult;
import com.alpha.origin.entity.trend.TrendTypeGroup;
import com.alpha.origin.network.ApiClient;

import app.balance.request.LotteryIdRequest;
import app.balance.request.LotteryNumberRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.helper.TrendChartBuilder;
import app.model.ApiResult;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.book.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

public class TrendPresenterImpl extends DemoUrlHelper implements TrendPresenter {
    private final Context context;
    /**
     * Cleared by onDestroy after the pending requests are disposed.
     */
    private TrendView view;
    private final CompositeDisposable disposables;
    /**
     * Default lottery details, written by storeDefaultLottery in doOnNext off the main thread and
     * read in onSuccess on the main thread. They keep earlier values when the default id matches
     * no item.
     */
    private String lotteryCode;
    private String optionBalls;
    private String lotteryName;

    public TrendPresenterImpl(Context context, @NonNull TrendView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Scans every type's lotteries for the default id; if the id occurs more than once, the last
     * match wins. Null data or an empty type list returns early and leaves the fields as they
     * were.
     */
    private void storeDefaultLottery(ApiResult<TrendTypeGroup> t) {
        if (t == null || t.getData() == null) {
            return;
        }
        TrendTypeGroup trendTypeGroup = t.getData();
        if (trendTypeGroup.getTypes() == null || trendTypeGroup.getTypes().size() <= 0) {
            return;
        }
        String lotteryId = trendTypeGroup.getDefaultLottery();
        List<LotteryType> lotteryTypes = trendTypeGroup.getTypes();
        for (LotteryType type : lotteryTypes) {
            if (type == null || type.getLotterys() == null || type.getLotterys().size() <= 0) {
                continue;
            }
            for (LotteryItem lottery : type.getLotterys()) {
                if (lotteryId.equals(lottery.getLotteryId())) {
                    lotteryCode = lottery.getCode();
                    lotteryName = lottery.getLotteryName();
                    optionBalls = lottery.getOptionBalls();
                }
            }
        }
    }

    /**
     * Builds the chart entity from the records using the given code. With no records it attaches
     * nothing, so onSuccess in loadTrendRecords sees a null entity and shows the no-data toast
     * instead of charts.
     */
    private void buildTrendEntity(String code, ApiResult<TrendResult> t) throws Throwable {
        if (t == null || t.getData() == null) {
            return;
        }
        TrendResult result = t.getData();
        if (result.getRecords() == null || result.getRecords().size() <= 0) {
            return;
        }
        result.setTrendLotteryPEntity(TrendChartBuilder.buildTrendByType(context, code, result.getRecords()));
    }

    @Override
    public void loadDisplays(String lotteryId) {
        LotteryIdRequest request = new LotteryIdRequest();
        request.setLotteryId(lotteryId);

        // A success with at least one display passes the list to showDisplayTabs. A failure shows
        // the server message, or request_failed when that message is empty.
        ApiClient.getInstance().getService()
                .queryAllDisplays(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DisplayConfig>(context) {
                    @Override
                    public void onSuccess(DisplayConfig t) {
                        // A null config or a null display list shows the no-data toast.
                        if (t != null && t.getDisps() != null && t.getDisps().size() > 0) {
                            view.showDisplayTabs(t.getDisps());
                        } else {
                            ToastUtils.showToast(R.string.no_data, context);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(msg, context);
                        } else {
                            ToastUtils.showToast(R.string.request_failed, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable handle) {
                        disposables.add(handle);
                    }
                });
    }

    @Override
    public void loadTrendTypes() {
        // Errors are ignored here, so a failed type load leaves the view without a lottery and no
        // records request follows.
        ApiClient.getInstance().getService()
                .queryAllLotterys(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(Schedulers.io())
                .doOnNext(t -> storeDefaultLottery(t))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TrendTypeGroup>(context) {
                    @Override
                    public void onSuccess(TrendTypeGroup t) {
                        if (t != null) {
                            // The default lottery id comes from the response itself, while the
                            // code, name and option balls come from the fields just stored.
                            view.showLotteryInfo(t.getTypes(), lotteryCode, t.getDefaultLottery(), lotteryName, optionBalls);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                    }

                    @Override
                    public void onSubscribed(Disposable handle) {
                        disposables.add(handle);
                    }
                });
    }

    @Override
    public void loadTrendRecords(String lotteryId, String lotteryCode, String time) {
        LotteryNumberRequest request = new LotteryNumberRequest();
        request.setLotteryId(lotteryId);
        request.setTime(time);
        // The code used for building the chart is the one passed to this call, not the stored
        // lotteryCode field.
        ApiClient.getInstance().getService()
                .queryOpencodes(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .doOnNext(t -> buildTrendEntity(lotteryCode, t))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TrendResult>(context) {
                    @Override
                    public void onSuccess(TrendResult t) {
                        // Switches the screen from the retry view back to the content before
                        // checking whether there is data.
                        view.showLoading();
                        if (t != null && t.getTrendLotteryPEntity() != null) {
                            view.showTrendData(t);
                        } else {
                            ToastUtils.showToast(R.string.no_data, context);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // Any failure shows the retry view; its click reruns this request through
                        // TrendFragment's reloadTrend.
                        view.showError();
                    }

                    @Override
                    public void onSubscribed(Disposable handle) {
                        disposables.add(handle);
                    }
                });
    }

    @Override
    public void onLotteryChanged(String lotteryId) {
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled before the view reference is cleared.
        disposables.dispose();
        this.view = null;
    }
}
