package app.wallet;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.book.R;

import app.base.BaseObserver;
import app.util.ToastUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An observer of a wallet, record or agent request: a failure shows the server's message as a
 * toast (request_failed when it sent none), and the subscription joins the caller's disposables so
 * it ends with them. Subclasses say what a success does.
 */
public abstract class ToastingObserver<T> extends BaseObserver<T> {

    private final Context context;
    private final CompositeDisposable disposables;

    public ToastingObserver(Context context, CompositeDisposable disposables) {
        this(true, context, disposables);
    }

    public ToastingObserver(boolean cancelable, Context context, CompositeDisposable disposables) {
        super(cancelable, context);
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onErrorMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showToast(R.string.request_failed, context);
        } else {
            ToastUtils.showToast(message, context);
        }
    }

    @Override
    public void onSubscribed(Disposable disposable) {
        disposables.add(disposable);
    }
}
