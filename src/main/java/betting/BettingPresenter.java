/*
 * Supplies the betting screen's data. onLotteryChanged fetches records on an IO thread, stamps
 * each with the multiple and the view's per-slip amount, and hands them to the view on the main
 * thread; onMultipleChanged rewrites the multiple on a computation thread; onSlipsUpdated sums
 * slip amount times multiple. onDestroy drops the view, and the multiple and total callbacks check
 * for that null.
 */
package betting;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.balance.request.LotteryCountItem;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.model.ApiResult;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.origin.entity.betting.BetRecordList;
import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import com.alpha.book.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class BettingPresenter extends DemoUrlHelper implements BettingListView {
   private final Context context;
   /**
    * Collects the record-request subscriptions for onDestroy to dispose.
    */
   private final CompositeDisposable disposables;
   /**
    * Running sum of rounded per-record amounts, added to on the main thread.
    */
   private double totalAmount;
   private BigDecimal totalDecimal;
   /**
    * Subscription of the latest total calculation; a new one disposes it so only the newest
    * calculation keeps reporting.
    */
   private Disposable totalDisposable;

   private BettingPresenterView view;

   public BettingPresenter(Context context, @NonNull BettingPresenterView view) {
      this.context = context;
      this.view = view;
      this.disposables = new CompositeDisposable();
   }

   /**
    * Emits each record's slip amount times its multiple, rounded to two places half up (mode 4),
    * then completes; e.g. 0.335 x 1 gives 0.34 because BigDecimal.valueOf uses the double's
    * shortest decimal form "0.335".
    */
   private void calculateTotal(List records, ObservableEmitter emitter) throws Throwable {
      Iterator iterator = records.iterator();

      while(iterator.hasNext()) {
         BetRecord record = (BetRecord)iterator.next();
         BigDecimal amount = BigDecimal.valueOf(record.getSlipsAmount() * (double)record.getMultiple());
         emitter.onNext(amount.setScale(2, 4).doubleValue());
      }

      emitter.onComplete();
   }

   /**
    * Sets multiple and clears canCallBack on every record in place, emitting no items; only
    * completion tells the caller. It runs off the main thread, so the list must not change
    * meanwhile.
    */
   private static void applyMultiple(List records, int multiple, ObservableEmitter emitter) throws Throwable {
      Iterator iterator = records.iterator();

      while(iterator.hasNext()) {
         BetRecord record = (BetRecord)iterator.next();
         record.setCanCallBack(false);
         record.setMultiple(multiple);
      }

      emitter.onComplete();
   }

   /**
    * Runs on the IO thread before delivery: a result without data is left alone; otherwise every
    * record gets the requested multiple, canCallBack false, and the view's per-slip amount.
    */
   private void handleRecords(int multiple, ApiResult result) throws Throwable {
      if(result != null && result.getData() != null) {
         Iterator iterator = ((BetRecordList)result.getData()).getRecordList().iterator();

         while(iterator.hasNext()) {
            BetRecord record = (BetRecord)iterator.next();
            record.setMultiple(multiple);
            record.setCanCallBack(false);
            record.setSlipsAmount(this.view.getTotalAmount());
         }

      }
   }

   /**
    * Null makes the fragment clear its list and recompute the total.
    */
   private void notifyEmpty() {
      this.view.onBetsLoaded((List)null);
   }

   private void notifyList(List records) {
      this.view.onBetsLoaded(records);
   }

   /**
    * clear disposes the tracked requests but keeps the container usable for later ones.
    */
   public void onDestroy() {
      this.disposables.clear();
      this.view = null;
   }

   /**
    * The URL comes from toDemoUrl on the base_url string, headers from buildHeadersWithZone.
    * Errors show a toast with the given or default message and then clear the list; a success
    * without a record list clears it too.
    */
   public void onLotteryChanged(final int multiple, String lotteryId, int num) {
      LotteryCountItem request = new LotteryCountItem();
      request.setLotteryId(lotteryId);
      request.setNum(num);
      BettingApiService service = ApiClient.getInstance().getService();
      Context context = this.context;
      service.queryLotteryRecordList(this.toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request).subscribeOn(Schedulers.io())
              .doOnNext(result -> this.handleRecords(multiple, result)).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BetRecordList>(context) {
         public void onErrorMessage(String message) {
            if(TextUtils.isEmpty(message)) {
               ToastUtils.showResource(R.string.defaultErrorMessage, BettingPresenter.this.context);
            } else {
               ToastUtils.showMessage(message, BettingPresenter.this.context);
            }

            BettingPresenter.this.notifyEmpty();
         }

         public void onFinish() {
         }

         public void onSubscribed(Disposable disposable) {
            // Tracked so onDestroy cancels an in-flight request.
            BettingPresenter.this.disposables.add(disposable);
         }

         public void onSuccess(BetRecordList recordList) {
            if(recordList != null && recordList.getRecordList() != null) {
               BettingPresenter.this.notifyList(recordList.getRecordList());
            } else {
               BettingPresenter.this.notifyEmpty();
            }

         }
      });
   }

   /**
    * Records are already changed when onComplete runs, so refresh redraws them and the total is
    * recomputed; with no view, nothing happens.
    */
   public void onMultipleChanged(int multiple, final List<BetRecord> records) {
      Observable.<BetRecord>create(emitter -> applyMultiple(records, multiple, emitter)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BetRecord>() {
         public void onSubscribe(Disposable disposable) {
         }

         public void onNext(BetRecord record) {
         }

         public void onComplete() {
            if(BettingPresenter.this.view != null) {
               BettingPresenter.this.view.refresh();
               BettingPresenter.this.onSlipsUpdated(records);
            }

         }

         public void onError(Throwable throwable) {
         }
      });
   }

   public void onSlipsUpdated(final List<BetRecord> records) {
      // Reset before the new sum starts; a newer recalculation disposes the previous one.
      this.totalAmount = 0.0D;
      Observable.<Double>create(emitter -> this.calculateTotal(records, emitter)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Double>() {
         public void onSubscribe(Disposable disposable) {
            if(BettingPresenter.this.totalDisposable != null) {
               BettingPresenter.this.totalDisposable.dispose();
            }
            BettingPresenter.this.totalDisposable = disposable;
         }

         public void onNext(Double value) {
            BettingPresenter presenter = BettingPresenter.this;
            presenter.totalAmount += value.doubleValue();
         }

         public void onComplete() {
            // new BigDecimal takes the double's exact binary value, so 0.1 + 0.2
            // (0.30000000000000004) becomes 0.30 after the half-up rounding below.
            BettingPresenter.this.totalDecimal = new BigDecimal(BettingPresenter.this.totalAmount);
            int count = 0;
            BettingPresenterView view = BettingPresenter.this.view;
            if(records != null) {
               count = records.size();
            }

            // the view may already be released by onDestroy
            if(view != null) {
               view.onAmountChanged(count, BettingPresenter.this.totalDecimal.setScale(2, 4).doubleValue());
            }
         }

         public void onError(Throwable throwable) {
         }
      });
   }
}
