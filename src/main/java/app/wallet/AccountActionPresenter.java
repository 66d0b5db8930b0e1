/*
 * Sends a single agreeYeb request when submit() is called and reports success to a ResultListener.
 * The request runs on the RxJava io scheduler and its result is observed on the Android main
 * thread, so the listener and the toasts are touched only there. Each subscription joins a shared
 * CompositeDisposable, which detach() clears along with the listener, so a response that arrives
 * after detach is dropped.
 */
package app.wallet;

import com.alpha.book.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.model.ApiResponse;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.network.ApiClient;

public class AccountActionPresenter extends DemoUrlHelper implements AccountActionContract {
    private ResultListener listener;
    /**
     * Collects the Disposable of every request started by submit so that detach() can cancel all
     * of them at once.
     */
    private final CompositeDisposable disposables;
    private final Context context;

    /**
     * The listener is required non-null; it is cleared by detach(), after which callbacks no longer
     * reach it.
     */
    public AccountActionPresenter(Context context, @NonNull ResultListener listener) {
        this.context = context;
        this.listener = listener;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Disposes pending requests and drops the listener; call when the screen is destroyed.
     */
    public void detach() {
        // clear() rather than dispose() keeps the composite usable, so submit may still be called
        // after detach.
        disposables.clear();
        listener = null;
    }

    @Override
    public void submit() {
        ApiClient.getInstance().getService().agreeYeb(toDemoUrl(context, context.getString(R.string.base_url)),
                HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        // The listener is null after detach(); this check drops a late success
                        // instead of calling a released listener.
                        if (listener != null) {
                            listener.onRefreshed();
                        }
                    }

                    @Override
                    public void onErrorMessage(String strErr) {
                        // TextUtils.isEmpty treats null and empty text alike, so both fall back to
                        // the generic request_failed message.
                        if (TextUtils.isEmpty(strErr)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(strErr, context);
                        }
                    }
                });
    }
}
