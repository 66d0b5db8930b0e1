package app.base;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.book.R;

import app.model.ApiResult;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A request kept in its screen's or presenter's disposables (cancelled with them): a failure toasts
 * the server's message, else the default one ("request failed" unless given), and the end of the
 * request does nothing more.
 */
public abstract class ToastObserver<T> extends BaseObserver<T> {

    private final Context context;
    private final CompositeDisposable disposables;
    private final int defaultMessage;

    public ToastObserver(Context context, CompositeDisposable disposables, int defaultMessage) {
        super(context);
        this.context = context;
        this.disposables = disposables;
        this.defaultMessage = defaultMessage;
    }

    public ToastObserver(Context context, CompositeDisposable disposables) {
        this(context, disposables, R.string.request_failed);
    }

    public ToastObserver(boolean cancelable, Context context, CompositeDisposable disposables) {
        super(cancelable, context);
        this.context = context;
        this.disposables = disposables;
        this.defaultMessage = R.string.request_failed;
    }

    public ToastObserver(Context context, boolean keepLoading, boolean showLoading, CompositeDisposable disposables) {
        super(context, keepLoading, showLoading);
        this.context = context;
        this.disposables = disposables;
        this.defaultMessage = R.string.request_failed;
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
    public void onFinish() {
    }

    @Override
    public void onErrorMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showToast(defaultMessage, context);
        } else {
            ToastUtils.showToast(message, context);
        }
    }

    @Override
    public void onSubscribed(Disposable disposable) {
        disposables.add(disposable);
    }
}
