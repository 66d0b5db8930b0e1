package app.borrow;

import AppResources.StringRes;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.borrow.BorrowInfo;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.model2.ApiResponse;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

/**
 * Fetches borrow quota and permission over the API and passes results to the view.
 */
public class BorrowPresenterImpl extends DemoUrlHelper implements BorrowPresenter {

    private final Context context;
    private BorrowView view;
    private final B7.b_2 disposables;
    private String servicePhone;

    public BorrowPresenterImpl(Context context, @NonNull BorrowView view) {
        this.context = context;
        this.view = view;
        disposables = new B7.b_2();
    }

    @Override
    public void loadBorrowInfo() {
        ApiClient.getInstance().getService()
                .getUserJiebeiInfo(toDemoUrl(context, context.getString(StringRes.apiBaseUrl)), HeaderBuilder.buildHeadersGuest(context))
                .R(U7.a_2.d())
                .G(z7.b_2.c())
                .c(new BaseObserver<BorrowInfo>(context) {
                    @Override
                    public void onSuccess(BorrowInfo data) {
                        // There is no null check on view here, unlike in checkAuthStatus.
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
                        // An empty server message falls back to a generic failure text.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(StringRes.requestFailed, context);
                        } else {
                            ToastUtils.showToast(message, context);
                        }
                    }

                    @Override
                    public void onSubscribed(B7.d_2 d) {
                        disposables.c(d);
                    }
                });
    }

    @Override
    public void checkAuthStatus() {
        ApiClient.getInstance().getService()
                .permitJiebeiConduct(toDemoUrl(context, context.getString(StringRes.apiBaseUrl)), HeaderBuilder.buildHeadersGuest(context))
                .R(U7.a_2.d())
                .G(z7.b_2.c())
                .c(new BaseObserver<ApiResponse>(context, false, false) {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        // Success records the permission in preferences, so the guide dialog is
                        // not shown the next time.
                        PrefKeys.borrowPermitted.store(true, context);
                        // On success the service icon is hidden, since false is passed to the
                        // view.
                        if (view != null) view.onAuthStatusChanged(false);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // An empty error message is ignored: nothing is stored and the view is not
                        // updated.
                        if (!TextUtils.isEmpty(msg)) {
                            // the message is kept for dialServicePhone()
                            servicePhone = msg;
                            // The service icon is shown only when there is a number to dial.
                            if (view != null) view.onAuthStatusChanged(true);
                        }
                    }

                    @Override
                    public void onSubscribed(B7.d_2 d) {
                        disposables.c(d);
                    }
                });
    }

    @Override
    public void dialServicePhone() {
        // Does nothing until checkAuthStatus has stored a non-empty message.
        if (!TextUtils.isEmpty(servicePhone)) {
            ToastUtils.dialPhone(servicePhone, 1, context);
        }
    }
}
