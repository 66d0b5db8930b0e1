/*
 * Performs the play-account lookup and the username/password login, reporting back through a
 * LoginCallback. Both requests run on the io scheduler, deliver on the main thread and register
 * their Disposable in one CompositeDisposable. onDestroy clears that set before nulling the
 * callback. A successful login replaces the stored session with the returned user and posts a
 * UserProfile built from it on the default EventBus. Other code therefore learns of a login
 * through that event, since the callback has no success method. The other lifecycle hooks are
 * empty.
 */
package app.account;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.model.UserProfile;

import com.alpha.origin.entity.homepage.PlayAccountInfo;
import com.alpha.origin.entity.homepage.UserInfo3;
import com.alpha.origin.network.ApiClient;

import app.balance.request.UserProfileRequest;

import app.util.HeaderBuilder;
import app.util.ToastUtils;
import app.util.UserSession;

public class LoginPresenter2 extends DemoUrlHelper implements LoginView {
    /**
     * Not final because onDestroy sets it to null. fetchPlayAccount's onSuccess and login's
     * onFinish both call it.
     */
    private LoginCallback callback;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    private final Context context;

    public LoginPresenter2(Context context, LoginCallback loginCallback) {
        this.context = context;
        this.callback = loginCallback;
        this.disposables=new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void fetchPlayAccount() {
        ApiClient.getInstance().getService().getPlayAccount(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PlayAccountInfo>(context) {

                    @Override
                    public void onSuccess(PlayAccountInfo playAccountInfo) {
                        // A null body is not treated as an error. It shows play_account_empty
                        // instead of calling the callback, so onAccountLoaded is reached only with
                        // a non-null PlayAccountInfo.
                        if (playAccountInfo != null) {
                            callback.onAccountLoaded(playAccountInfo.getPlayAccount());
                        } else {
                            ToastUtils.showToastRes(R.string.play_account_empty, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showToastRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(errorMessage, context);
                        }

                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }
                });

    }


    @Override
    public void onDestroy() {
        // Disposing first keeps pending callbacks from reaching the callback after it is nulled.
        this.disposables.clear();
        this.callback = null;
    }

    @Override
    public void onCreate(Bundle bundle) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {
    }

    @Override
    public void login(String userName, String password) {
        // 创建一个 UserProfileRequest 对象
        UserProfileRequest request = new UserProfileRequest();
        request.setUserCode(userName); // 设置用户名/手机号
        request.setPassword(password); // 设置密码
        // Unlike AccountPresenter.loginWithRequest, where the caller supplies the whole request,
        // this method fixes the user type to "09" and sends empty expand and area codes.
        request.setUserType("09"); // 设置用户类型
        request.setExpandCode("");
        request.setAreaCode(""); // 设置区域代码

        // 调用 API
        ApiClient.getInstance().getService()
                .register(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo3>(context) {

                    @Override
                    public void onSuccess(UserInfo3 userInfo3) {
                        // The old session is cleared before the null check. A success with a null
                        // body therefore leaves no stored user, saves nothing and posts no event.
                        UserSession.clearAll(context,false);
                        if (userInfo3 != null) {
                            UserSession.saveUserInfoV2(context, userInfo3);
                            // Copies five response fields (user id, user code, level name,
                            // balance, expand code) into the UserProfile that is posted below.
                            UserProfile profile = new UserProfile();
                            profile.setUserId(userInfo3.getUserId());
                            profile.setUserCode(userInfo3.getUserCode());
                            profile.setLevelName(userInfo3.getLevelName());
                            profile.setBalance(userInfo3.getBalance());
                            profile.setExpandCode(userInfo3.getExpandCode());
                            org.greenrobot.eventbus.EventBus.getDefault().post(profile);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Completion is reported through onLoadFailed. A successful login is
                        // signalled only by the EventBus post in onSuccess.
                        callback.onLoadFailed();
                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showToastRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(errorMessage, context);
                        }

                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        disposables.add(disposable);

                    }
                });
    }


}
