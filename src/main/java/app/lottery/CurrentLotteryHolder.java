/*
 * Holds a list of lotteries and a selected index and answers which lottery id is current, with an
 * empty string as the fallback. The lifecycle callbacks are empty except onDestroy, which clears
 * the disposables and drops the listener.
 */
package app.lottery;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.lottery.LotteryItem;

import java.util.List;

import app.base.DemoUrlHelper;

public class CurrentLotteryHolder extends DemoUrlHelper implements CurrentLotterySource {

    private final Context context;
    private LotteryListener listener;
    private List<LotteryItem> lotteries;
    private int selectedIndex;
    private final CompositeDisposable disposables;

    public CurrentLotteryHolder(Context context, @NonNull LotteryListener listener) {
        this.context = context;
        this.listener = listener;
        disposables = new CompositeDisposable();
    }

    @Override
    public String getCurrentLotteryId() {
        // A negative index, a null list or an index past the end yields ""; e.g. a 3-item list
        // with selectedIndex 3 returns "" rather than throwing.
        if (selectedIndex < 0) return "";
        if (lotteries != null && lotteries.size() > selectedIndex) {
            return lotteries.get(selectedIndex).getLotteryId();
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        // Unlike dispose, clear leaves the container usable for later subscriptions.
        disposables.clear();
        listener = null;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
