/*
 * Runs help-center searches by name: searchHelpCenter posts a query to the help-center service,
 * and the result goes either to the HelpCenterListCallback or to a toast. Each request's
 * Disposable is collected, so onDestroy can drop all pending requests and then release the
 * callback. Of the lifecycle hooks, only onDestroy does any work.
 */
package app.helpcenter;

import com.alpha.book.R;

import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import request.HelpCenterNameQuery;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.helpCenter.HelpCenterItem;
import com.alpha.origin.network.ApiClient;

import java.util.List;

public class HelpCenterPresenter extends DemoUrlHelper implements HelpCenterView {

    private  HelpCenterListCallback callback;
    /**
     * Collects the Disposable of every search through onSubscribed, so one clear() can drop
     * several concurrent searches at once.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable mCompositeDisposable;
    private final Context mContext;

    public HelpCenterPresenter(Context context, @NonNull HelpCenterListCallback callback) {
        mContext = context;
        this.callback = callback;
        mCompositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }


    @Override
    public void onCreate(Bundle bundle) {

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
        // clear() disposes every collected subscription and, unlike dispose(), leaves the
        // composite able to accept more.
        mCompositeDisposable.clear();
        callback = null ;
    }

    @Override
    public void searchHelpCenter(String name){
        HelpCenterNameQuery body = new HelpCenterNameQuery();
        body.setName(name);
        // The base URL string resource goes through toDemoUrl, and the headers come from
        // HeaderBuilder with the zone added. The request runs on the io scheduler and its result
        // is observed on the Android main thread, so the toasts and the callback below run on the
        // UI thread.
        ApiClient.getInstance().getService().queryHelpCenterByNameGuideList(toDemoUrl(mContext,mContext.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(mContext) ,
                        body)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<HelpCenterItem>>(mContext) {
                    @Override
                    public void onSuccess(List<HelpCenterItem> response) {
                        // A null or empty list is not passed on: the user sees the no_data toast
                        // and the callback is not called.
                        if(response != null && response.size() > 0 ){
                            callback.showHelpCenters(response);
                        }else{
                            ToastUtils.showResToast(R.string.no_data, mContext);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errMsg) {
                        // Falls back to the generic request_failed text when the server message is
                        // null or empty.
                        if(TextUtils.isEmpty(errMsg)){
                            ToastUtils.showResToast(R.string.request_failed, mContext);
                        }else{
                            ToastUtils.showToast(errMsg, mContext);
                        }

                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }
                });
    }
}
