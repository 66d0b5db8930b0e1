/*
 * Loads the red envelope type list from the server and passes a non-empty result to a
 * RedEnvelopeListCallback. Empty results and errors show a toast instead. The request runs on the
 * io scheduler and delivers on the main thread, and onDestroy clears its subscription and drops
 * the callback.
 */
package app.envelope;

import com.alpha.book.R;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.origin.entity.redEnvelope.RedEnvelopeType;
import com.alpha.origin.network.ApiClient;

import java.util.List;

public class RedEnvelopeListPresenter extends DemoUrlHelper implements RedEnvelopeListView {
    private final Context context;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /**
     * Set to null in onDestroy, right after the pending request is cleared, so no result arrives
     * once it is gone.
     */
    private RedEnvelopeListCallback callback;

    public RedEnvelopeListPresenter(Context context, RedEnvelopeListCallback callback) {
        this.context = context;
        this.callback = callback;
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        disposables.clear();
        callback = null;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void loadRedEnvelopeList() {
        ApiClient.getInstance().getService().queryHbType(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersWithZone(context)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<RedEnvelopeType>>(context) {
                    @Override
                    public void onSuccess(List<RedEnvelopeType> dataList) {
                        // A null or empty list shows load_failed instead of calling the callback,
                        // so the callback only receives a non-empty list, matching its @NonNull
                        // parameter.
                        if (dataList != null && dataList.size() > 0) {
                            callback.onRedEnvelopesLoaded(dataList);
                        } else {
                            ToastUtils.showToast(R.string.load_failed, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String e) {
                        // Shows the server message when there is one, otherwise the generic
                        // network error text.
                        if (TextUtils.isEmpty(e)) {
                            ToastUtils.showToast(R.string.network_error, context);
                        } else {
                            ToastUtils.showToast(e, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        // Registering the disposable here lets onDestroy cancel a request that is
                        // still in flight.
                        disposables.add(disposable);
                    }
                });
    }
}
