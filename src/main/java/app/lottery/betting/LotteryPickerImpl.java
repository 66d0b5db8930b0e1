/*
 * Holds the lottery list behind the order screen's filter popup. It fetches the list from the
 * service on a background thread, caches it, and tells the PickerListener to show the popup
 * whenever a list is ready. The index chosen in the popup is stored here and turned into a lottery
 * id on request.
 */
package app.lottery.betting;

import android.content.Context;

import app.balance.request.LotteryRef;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.util.HeaderBuilder;
import app.util.ToastUtils;
import com.alpha.origin.entity.lottery.LotteryItem;
import com.alpha.origin.network.ApiClient;

import com.alpha.book.R;

import java.util.ArrayList;
import java.util.List;

public class LotteryPickerImpl extends DemoUrlHelper implements LotteryPicker {
    private final Context context;
    private PickerListener listener;

    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    private List<LotteryItem> lotteries;

    /**
     * -1 means no lottery is selected, and any index outside the cached list also yields no id.
     */
    private int selectedIndex;


    public LotteryPickerImpl(Context context, PickerListener listener) {
        this.context = context;
        this.listener = listener;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        this.selectedIndex = -1;
    }

    @Override
    public String getLotteryId() {
        if (selectedIndex < 0) {
            return "";
        }
        // Guards indexes past the end: index 5 with a 3-item list returns an empty id.
        if (lotteries != null && lotteries.size() > selectedIndex) {
            return lotteries.get(selectedIndex).getLotteryId();
        }
        return "";
    }

    @Override
    public void loadLotteries() {
        // A cached non-empty list opens the popup at once, without a request.
        if (lotteries != null && lotteries.size() > 0) {
            listener.showPopup();
        } else {
            LotteryRef ref = new LotteryRef();
            // The request runs on the IO scheduler and delivers on the main thread, where
            // showPopup builds views.
            ApiClient.getInstance().getService().queryLottery(toDemoUrl(context,context.getString(R.string.base_url)),
                    HeaderBuilder.buildHeadersWithZone(context), ref).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<LotteryItem>>(context) {
                        @Override
                        public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onSuccess(List<LotteryItem> data) {
                            // Only a non-empty result is cached. An empty answer shows a toast, so
                            // the next tap asks the server again; a null result does nothing.
                            if (data != null) {
                                if (data.size() > 0) {
                                      lotteries = data;
                                      listener.showPopup();
                                } else {
                                    ToastUtils.show(
                                            R.string.G7,
                                            context);
                                }
                            }
                        }
                        @Override
                        public void onErrorMessage(String message) {
                        }
                        @Override
                        public void onFinish() {

                        }
                    });
        }
    }

    @Override
    public List<LotteryItem> getLotteries() {
        // Returns an empty list rather than null, so callers can index and size it. An empty list
        // still counts as not cached in loadLotteries.
        if (lotteries == null) {
            lotteries = new ArrayList<>();
        }
        return lotteries;
    }

    @Override
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onDestroy() {
        // Disposes any outstanding request and drops the listener reference.
        disposables.clear();
        listener = null;
    }
}
