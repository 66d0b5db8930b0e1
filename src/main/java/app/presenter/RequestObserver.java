package app.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.book.R;

import app.base.BaseObserver;
import app.model2.ApiResult;
import app.util.ToastUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Reply handling the chat presenters share: the request is cancelled with its screen (it joins
 * the screen's disposables), a failure is toasted (the server's message, else "request failed").
 */
public abstract class RequestObserver<T> extends BaseObserver<T> {
    private final Context context;
    private final CompositeDisposable disposables;

    public RequestObserver(Context context, CompositeDisposable disposables) {
        super(context);
        this.context = context;
        this.disposables = disposables;
    }

    public RequestObserver(Context context, boolean keepLoading, boolean showLoading, CompositeDisposable disposables) {
        super(context, keepLoading, showLoading);
        this.context = context;
        this.disposables = disposables;
    }

    /**
     * Sends the request off the main thread; this observer gets its reply on the main thread.
     */
    public void send(Observable<ApiResult<T>> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    public void onSubscribed(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onErrorMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showRes(R.string.request_failed, context);
        } else {
            ToastUtils.show(message, context);
        }
    }
}
