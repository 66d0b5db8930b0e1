package loginpwd;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.book.R;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.util.HeaderBuilder;
import app.util.ToastUtils;
import app.base.DemoUrlHelper;
import app.model2.ApiResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import request.ChangePasswordRequest;

/**
 * Posts the login-password change (user/modifyPassword) with the user's headers; a success toasts
 * and closes the view, a failure toasts the server's message and leaves the form open.
 */
public class LoginPwdPresenterImpl extends DemoUrlHelper implements LoginPwdPresenter {

    private final Context context;
    private LoginPwdView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public LoginPwdPresenterImpl(Context context, LoginPwdView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onCreate2(savedInstanceState);
    }

    @Override
    public void modifyPassword(ChangePasswordRequest request) {
        ApiClient.getInstance().getService()
                .modifyPassword(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeaders(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        ToastUtils.showToast(R.string.request_success, context);
                        if (view != null) {
                            view.close();
                        }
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
                });
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        view = null;
    }
}
