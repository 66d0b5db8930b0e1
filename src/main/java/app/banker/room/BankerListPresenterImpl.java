package app.banker.room;

import com.alpha.book.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.content.Context;
import android.os.Bundle;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import com.alpha.origin.entity.banker.BankerInfo;
import com.alpha.origin.entity.banker.ResultResponse;
import com.alpha.origin.network.ApiClient;

import app.util.HeaderBuilder;

import java.util.List;

/**
 * Loads the room areas and the room open time for the banker screen.
 */
public class BankerListPresenterImpl extends DemoUrlHelper implements BankerListPresenter {

    private final Context context;
    private BankerListView view;
    private final CompositeDisposable disposables;

    public BankerListPresenterImpl(Context context, BankerListView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void loadCurrentBanker() {
        ApiClient.getInstance()
                .getService()
                .queryRoomOpenTime(
                        toDemoUrl(
                                context,
                                context.getString(R.string.base_url)
                        ),
                        HeaderBuilder.buildHeadersWithZone(context)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultResponse>(context) {
                    @Override
                    public void onSuccess(ResultResponse t) {
                        // A null response is ignored, leaving the view unchanged.
                        if (t != null) {
                            view.showBankerResult(t.getResult());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {

                    }

                    @Override
                    public void onSubscribed(Disposable apiError) {
                        disposables.add(apiError);
                    }
                });
    }

    @Override
    public void loadBankers() {
        ApiClient.getInstance()
                .getService()
                .queryRoomAreas(
                        toDemoUrl(
                                context,
                                context.getString(R.string.base_url)
                        ),
                        HeaderBuilder.buildHeadersWithZone(context)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BankerInfo>>(context) {
                    @Override
                    public void onSuccess(List<BankerInfo> t) {
                        if (t != null) {
                            view.showBankers(t);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {

                    }

                    @Override
                    public void onSubscribed(Disposable apiError) {
                        disposables.add(apiError);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Order matters: disposing first stops callbacks from calling into the view after it is
        // set to null.
        disposables.clear();
        view = null;
    }

}
