/*
 * Sends a ChangePasswordRequest through the service's modifyPassword call and reports the outcome
 * with toasts. It then tells the view through RequestCallback.onFinished. The request runs on the
 * io scheduler and is observed on the Android main thread. Each Disposable is collected so that
 * onDestroy can dispose them all at once. The remaining lifecycle hooks do nothing.
 */
package app.request;

import com.alpha.book.R;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import request.ChangePasswordRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.model.ApiResponse;
import app.util.HeaderBuilder;
import app.util.ToastUtils;
import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * Presenter for Request feature.
 */
public class RequestPresenter extends DemoUrlHelper implements RequestContract {

    private final Context context;
    private final CompositeDisposable disposables;
    private RequestCallback callback;

    public RequestPresenter(Context context, @NonNull RequestCallback callback) {
        this.context = context;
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
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void submit(ChangePasswordRequest body) {
        BettingApiService service = ApiClient.getInstance().getService();
        // The base_url resource passes through toDemoUrl from DemoUrlHelper, and the result is
        // used as the request URL.
        String url = toDemoUrl(context, context.getString(R.string.base_url));
        // Guest headers are built from the context for each submit.
        service.modifyPassword(url, HeaderBuilder.buildHeadersGuest(context), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        ToastUtils.showToast(R.string.request_success, context);
                    }

                    @Override
                    public void onFinish() {
                        // Reaches the view through the field that onDestroy clears after disposing
                        // the subscriptions.
                        callback.onFinished();
                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        // Falls back to the generic failure text when the message is null or "".
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(errorMessage, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registering the subscription here lets onDestroy cancel a request still
                        // in flight.
                        disposables.add(d);
                    }

                });
    }

    @Override
    public void onDestroy() {
        // Disposing first stops further observer calls before callback is cleared. A
        // CompositeDisposable that is already disposed also disposes any later add at once, so a
        // submit made after this delivers nothing.
        disposables.dispose();
        callback = null;
    }
}
