/*
 * Sends login requests for a LoginView and handles the response. The request runs on an IO thread
 * and is observed on the main thread. A non-null user is saved and a UserProfile event is posted
 * before the view's success callback. Both the end and the error paths end with hideLoading. The
 * subscription joins the inherited disposables, so destroying the presenter cancels it.
 */
package com.alpha.common.ui.activity.login;

import android.content.Context;

import com.alpha.book.R;
import com.alpha.origin.entity.homepage.UserInfo2;
import com.alpha.origin.network.ApiClient;

import app.balance.request.LoginRequest;
import app.base.BaseRequestPresenter;
import app.base.ToastObserver;
import app.util.HeaderBuilder;
import app.model.UserProfile;
import app.util.UserSession;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Logs the user in. A successful login stores the session through UserSession.saveUserInfo before
 * the screen is told; every request end, success or not, reaches hideLoading.
 */
public class LoginPresenter extends BaseRequestPresenter<LoginView> implements LoginPresenterContract {

    public LoginPresenter(Context context, LoginView view) {
        super(context, view);
    }

    @Override
    public void close() {
        // The presenter owns no navigation; closing is left to the screen.
        view.close();
    }

    /**
     * Incomplete inputs send nothing; the screen shows that state on its button.
     */
    @Override
    public void submit() {
        // With complete inputs the view builds the request itself and calls back into login.
        if (view.hasCode()) {
            view.login();
        }
    }

    @Override
    public void login(LoginRequest request) {
        // The base URL is first passed through toDemoUrl, and the zone headers come from
        // HeaderBuilder.
        ApiClient.getInstance().getService()
                .login(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastObserver<UserInfo2>(context, disposables, R.string.request_failed) {
                    @Override
                    public void onSuccess(UserInfo2 userInfo) {
                        // A null body is treated as no result: nothing is saved, no event is
                        // posted and the screen is not told of success.
                        if (userInfo != null) {
                            // Saved first, so any subscriber or the success screen reading the
                            // session sees the new user.
                            UserSession.saveUserInfo(context, userInfo);
                            // As the register presenter does: screens that show the user (and the
                            // home page, which connects IM as this user) hear of the login.
                            UserProfile profile = new UserProfile();
                            // Only these five fields are copied into the event; other fields of
                            // UserInfo2 are not sent.
                            profile.setUserId(userInfo.getUserId());
                            profile.setUserCode(userInfo.getUserCode());
                            profile.setLevelName(userInfo.getLevelName());
                            profile.setBalance(userInfo.getBalance());
                            profile.setExpandCode(userInfo.getExpandCode());
                            EventBus.getDefault().post(profile);
                            // Each callback checks the view for null before using it.
                            if (view != null) {
                                view.onLoginSuccess();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // This runs at the end of the request, so the loading state clears
                        // whatever the result.
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // super keeps the inherited handling of the error message; the loading
                        // state is then cleared as well.
                        super.onErrorMessage(message);
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }
}
