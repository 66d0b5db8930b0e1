package lottery;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.balance.request.LotteryTypeHolder;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.book.R;
import com.alpha.origin.entity.betting.LotteryTypeGroup;
import com.alpha.origin.entity.betting.LotteryTypeWrapper;
import com.alpha.origin.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads every lottery group (queryLotteryList with an empty type) for the all-lotteries lobby.
 */
public class LotteryPresenterImpl extends DemoUrlHelper implements LotteryPresenter {
    private final Context context;
    private AllLotteryView view;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /**
     * The groups the screen shows, in its order, so a position on screen is a position here.
     */
    private final List<LotteryTypeGroup> groups = new ArrayList<>();

    public LotteryPresenterImpl(Context context, AllLotteryView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * A recreated screen gets back the groups saved under "data", as the opener passes them.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            List<LotteryTypeGroup> saved = savedInstanceState.getParcelableArrayList("data");
            if (saved != null) {
                setGroups(saved);
            }
        }
    }

    @Override
    public void setGroups(List<LotteryTypeGroup> list) {
        groups.clear();
        groups.addAll(list);
    }

    @Override
    public void loadGroups() {
        LotteryTypeHolder request = new LotteryTypeHolder();
        // An empty type asks for all lottery groups.
        request.setLotteryType("");
        ApiClient.getInstance().getService()
                .queryLotteryList(
                        toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(context),
                        request
                )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LotteryTypeWrapper>(context) {
                    @Override
                    public void onSuccess(LotteryTypeWrapper response) {
                        if (view != null && response != null) {
                            view.onLotteryGroupsLoaded(response.getLotteryTypeList());
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(msg, context);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        this.view = null;
    }
}
