/*
 * Does the stake arithmetic and record fetching for the bet slip screen, reporting back through
 * the BettingPageView it is given. onSlipsRequest posts a lottery id and count, sets each returned
 * record's multiple and stake off the main thread, and hands the list to onBetsLoaded.
 * onSlipsResult reapplies multiples to records already shown, and onSlipsUpdated sums stake times
 * multiple and reports count and total through onAmountChanged. onDestroy disposes the collected
 * subscriptions and drops the view, which the completion handlers check for.
 */
package betting;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.alpha.book.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.balance.request.LotteryCountItem;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.origin.entity.betting.BetRecordList;
import com.alpha.origin.network.ApiClient;

import java.math.BigDecimal;
import java.util.List;

public class BetSlipPresenter extends DemoUrlHelper implements BettingSlipView {
    private final Context context;
    /**
     * Last computed total, built from the running sum so it can be rounded to two decimals.
     */
    private BigDecimal totalAmount;
    private final CompositeDisposable disposables;
    private BettingPageView listener;
    /**
     * Running sum filled by onSlipsUpdated's onNext and reset at the start of each call.
     */
    private double total;
    /**
     * The latest summation; a new onSlipsUpdated disposes the previous one so two runs do not add
     * into the same total.
     */
    private Disposable updateDisposable;

    public BetSlipPresenter(Context context, @NonNull BettingPageView pageView) {
        this.context = context;
        this.listener = pageView;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onSlipsResult(int multiple, int interval, int factor, List<BetRecord> slips) {
        final BettingPageView pageView = this.listener;
        Observable.<BetRecord>create(emitter -> {
            int index = 0;
            for (BetRecord record : slips) {
                record.setCanCallBack(false);
                // The starting multiple grows by the factor once every interval records
                record.setMultiple(interval != 0 ? ((int) Math.pow((double) factor, (double) (index / interval))) * multiple : multiple);
                // Every record gets the same per-record stake from the view.
                record.setSlipsAmount(pageView.getTotalAmount());
                index++;
            }
            // Nothing is emitted, because the records are changed in place and only completion
            // matters.
            emitter.onComplete();
        }).subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<BetRecord>() {
              @Override
              public void onSubscribe(Disposable d) {
                  // Collected so onDestroy can stop it.
                  disposables.add(d);
              }

              @Override
              public void onNext(BetRecord value) {
              }

              @Override
              public void onError(Throwable e) {
              }

              @Override
              public void onComplete() {
                  // Skipped once onDestroy has cleared the view.
                  if (listener != null) {
                      listener.refresh();
                      BetSlipPresenter.this.onSlipsUpdated(slips);
                  }
              }
          });
    }

    @Override
    public void onSlipsRequest(int multiple, int interval, int factor, String lotteryId, int count) {
        // The request body carries the lottery id and how many records to return.
        LotteryCountItem lotteryCountItem = new LotteryCountItem();
        lotteryCountItem.setLotteryId(lotteryId);
        lotteryCountItem.setNum(count);
        ApiClient.getInstance().getService()
                .queryLotteryRecordList(toDemoUrl(this.context, this.context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(this.context), lotteryCountItem)
                .subscribeOn(Schedulers.single())
                .doOnNext(betRecordListApiResult -> {
                    // Runs before the result reaches the main thread and applies the same multiple
                    // rule as onSlipsResult to the fresh records.
                    if (betRecordListApiResult != null && betRecordListApiResult.getData() != null) {
                        int index = 0;
                        for (BetRecord record : betRecordListApiResult.getData().getRecordList()) {
                            record.setCanCallBack(false);
                            record.setMultiple(interval != 0 ? ((int) Math.pow((double) factor, (double) (index / interval))) * multiple : multiple);
                            record.setSlipsAmount(this.listener.getTotalAmount());
                            index++;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BetRecordList>(this.context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        BetSlipPresenter.this.disposables.add(d);
                    }

                    @Override
                    public void onSuccess(BetRecordList data) {
                        // A missing list is treated like an empty answer and clears the fragment's
                        // slips.
                        if (data != null && data.getRecordList() != null) {
                            notifySlips(data.getRecordList());
                        } else {
                            notifySlipsCleared();
                        }
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // Falls back to the generic failure text when the server message is empty,
                        // then clears the slips.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showMessageRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showMessage(msg, context);
                        }
                        notifySlipsCleared();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void notifySlipsCleared() {
        listener.onBetsLoaded(null);
    }

    private void notifySlips(List<BetRecord> slips) {
        listener.onBetsLoaded(slips);
    }

    @Override
    public void onSlipsUpdated(List<BetRecord> slips) {
        // Reset before subscribing, so each call sums from zero.
        this.total = 0.0d;
        Observable.<Double>create(emitter -> {
            for (BetRecord record : slips) {
                BigDecimal amount = BigDecimal.valueOf(record.getSlipsAmount() * record.getMultiple());
                // Each record's stake times its multiple is rounded to two decimals with mode 4
                // (half up): 1.5 × 3 = 4.5 becomes 4.50, and 0.335 × 1 becomes 0.34.
                emitter.onNext(amount.setScale(2, 4).doubleValue());
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Double>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Stops an earlier summation still running, so its values no longer reach
                        // total.
                        if (updateDisposable != null) {
                            updateDisposable.dispose();
                        }
                        updateDisposable = disposable;
                    }

                    @Override
                    public void onNext(Double value) {
                        BetSlipPresenter.this.total = BetSlipPresenter.this.total + value;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // The summed doubles are rounded once more to two decimals before being
                        // reported, so floating error from the additions does not reach the view.
                        BetSlipPresenter.this.totalAmount = new BigDecimal(BetSlipPresenter.this.total);
                        if (BetSlipPresenter.this.listener != null) {
                            BettingPageView view = BetSlipPresenter.this.listener;
                            List list = slips;
                            view.onAmountChanged(list == null ? 0 : list.size(), BetSlipPresenter.this.totalAmount.setScale(2, 4).doubleValue());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        this.disposables.dispose();
        // Clearing the view makes the onComplete handlers skip their callbacks.
        this.listener = null;
    }
}
