package app.base;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.book.R;

import app.util.ToastUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * BaseObserver of a screen's own request: the subscription joins the screen's
 * CompositeDisposable, cleared when the screen goes, and an error shows as a toast (the
 * request-failed text when the server sends none).
 */
public abstract class DisposingObserver<T> extends BaseObserver<T> {

    private final Context context;
    private final CompositeDisposable disposables;

    public DisposingObserver(Context context, CompositeDisposable disposables) {
        super(context);
        this.context = context;
        this.disposables = disposables;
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

    @Override
    public void onSubscribed(Disposable d) {
        disposables.add(d);
    }
}
