package app.base;

import android.content.Context;
import android.text.TextUtils;

import app.util.ToastUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A request kept in its screen's or presenter's disposables: a failure toasts the server's
 * message, else the default one, and the end of the request does nothing more.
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
