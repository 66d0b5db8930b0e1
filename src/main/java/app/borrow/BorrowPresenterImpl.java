/*
 * Fetches borrow info and borrowing permission from the API on an IO thread and delivers results
 * to a BorrowView on the main thread. Each subscription is added to one CompositeDisposable, so
 * onDestroy cancels pending requests and drops the view. In the permission check, success stores
 * the permitted flag and reports false to the view, while an error with a non-empty message keeps
 * that message and reports true. dialServicePhone later dials the kept message.
 */
package app.borrow;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.borrow.BorrowInfo;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.model.ApiResponse;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

public class BorrowPresenterImpl extends DemoUrlHelper implements BorrowPresenter {

    private final Context context;
    private BorrowView view;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /**
     * Set only by a failed permission check with a non-empty message; null until then.
     */
    private String servicePhone;

    public BorrowPresenterImpl(Context context, @NonNull BorrowView view) {
        this.context = context;
        this.view = view;
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        view = null;
    }

    @Override
    public void loadBorrowInfo() {
        ApiClient.getInstance().getService()
                .getUserJiebeiInfo(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BorrowInfo>(context) {
                    @Override
                    public void onSuccess(BorrowInfo data) {
                        // Data is passed on even when null; the fragment draws zeros in that case.
                        view.onBorrowInfoLoaded(data);
                    }

                    @Override
                    public void onDisposed() {
                        super.onDisposed();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // An empty error message falls back to the request_failed string.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(message, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void checkAuthStatus() {
        ApiClient.getInstance().getService()
                .permitJiebeiConduct(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context, false, false) {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        // Stored before the view is notified, so onAuthStatusChanged reads true
                        // and shows no guide dialog.
                        PrefKeys.borrowPermitted.put(true, context);
                        if (view != null) view.onAuthStatusChanged(false);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // An empty message changes nothing: no number is kept and the avatar keeps
                        // its state.
                        if (!TextUtils.isEmpty(msg)) {
                            // the message is kept for dialServicePhone()
                            servicePhone = msg;
                            if (view != null) view.onAuthStatusChanged(true);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void dialServicePhone() {
        if (!TextUtils.isEmpty(servicePhone)) {
            ToastUtils.dialPhone(servicePhone, 1, context);
        }
    }
}
