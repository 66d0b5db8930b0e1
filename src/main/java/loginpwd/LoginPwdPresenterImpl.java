package loginpwd;

import android.content.Context;
import android.os.Bundle;

import com.alpha.book.R;
import com.alpha.origin.network.ApiClient;

import app.util.HeaderBuilder;
import app.util.ToastUtils;
import app.base.BaseRequestPresenter;
import app.base.ToastObserver;
import app.model.ApiResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import request.ChangePasswordRequest;

/**
 * Posts the login-password change (user/modifyPassword) with the user's headers; a success toasts
 * and closes the view, a failure toasts the server's message and leaves the form open.
 */
public class LoginPwdPresenterImpl extends BaseRequestPresenter<LoginPwdView> implements LoginPwdPresenter {

    public LoginPwdPresenterImpl(Context context, LoginPwdView view) {
        super(context, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void modifyPassword(ChangePasswordRequest request) {
        ApiClient.getInstance().getService()
                .modifyPassword(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeaders(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastObserver<ApiResponse>(context, disposables, R.string.request_failed) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        ToastUtils.showToast(R.string.request_success, context);
                        if (view != null) {
                            view.close();
                        }
                    }
                });
    }
}
