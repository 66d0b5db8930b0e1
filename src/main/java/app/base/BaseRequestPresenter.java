package app.base;

import android.content.Context;
import android.text.TextUtils;

import app.util.ToastUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * What the request presenters share: the view they report to and their pending requests, both let
 * go in onDestroy (the requests are cancelled first, so no reply reaches a cleared view).
 */
public abstract class BaseRequestPresenter<V> extends DemoUrlHelper {

    protected final Context context;
    protected V view;
    protected final CompositeDisposable disposables = new CompositeDisposable();

    protected BaseRequestPresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    public void onDestroy() {
        disposables.dispose();
        view = null;
    }

    /**
     * A request of the presenter: a failure toasts the server's message, else the default one, and
     * the request is disposed with the presenter.
     */
    protected abstract class ToastObserver<T> extends BaseObserver<T> {

        private final int defaultMessage;

        protected ToastObserver(int defaultMessage) {
            super(context);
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
}
