/*
 * Drives the home screen. `onCreate` chooses between a login prompt and the home content depending
 * on whether a user token is stored. It loads version info by package name and the language list,
 * which is reported by name and copied into a local store. It also logs the user out and clears
 * the image disk cache together with the saved line settings. Network subscriptions go into one
 * CompositeDisposable that `onDestroy` disposes, and after that the callback is null.
 */
package app.homepage;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.homepage.LanguageEntity;
import com.alpha.origin.entity.homepage.VersionInfo;
import com.alpha.origin.network.ApiClient;

import app.balance.request.PackNameRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.language.db.LanguageSource;
import app.language.db.LanguageSourceFactory;
import app.model.LineChangedEvent;
import app.model.ApiResponse;
import app.util.HeaderBuilder;
import app.util.ToastUtils;
import app.util.UserSession;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

public class HomePresenter extends DemoUrlHelper implements HomeView {

    private final Context context;

    private HomeCallback callback;

    private final CompositeDisposable disposables;
    private final LanguageSource store;

    public HomePresenter(Context ctx, @NonNull HomeCallback callback) {
        this.context = ctx;
        this.callback = callback;
        this.disposables = new CompositeDisposable();
        this.store = LanguageSourceFactory.create(ctx);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // An empty or missing token means no one is logged in, so only the login prompt is shown.
        String token = PrefKeys.UserStore.get(context);
        if (TextUtils.isEmpty(token)) {
            callback.showLoginPrompt();
        } else {
            callback.showHomeContent();
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        this.callback = null;
    }

    @Override
    public void refreshUser() {
        String token =PrefKeys.UserStore.get(context);
        // Without a stored token nothing is sent and no callback fires.
        if (!TextUtils.isEmpty(token)){
            ApiClient.getInstance()
                    .getService()
                    .loginOut(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ApiResponse>(context) {
                        @Override
                        public void onSuccess(ApiResponse data) {
                            // Local user data is cleared only once the server accepts the logout.
                            UserSession.clearUserData(context);
                        }

                        @Override
                        public void onFinish() {
                            // The logout tip and session-expired callback live in onFinish rather
                            // than onSuccess, so they are tied to the request ending.
                            ToastUtils.showSuccess(R.string.logout_tip,context);
                            callback.onSessionExpired();
                        }

                        @Override
                        public void onErrorMessage(String msg) {
                            if (TextUtils.isEmpty(msg)) {
                                ToastUtils.showError(R.string.request_failed, context);
                            } else {
                                ToastUtils.showMessage(msg, context);
                            }
                        }

                        @Override
                        public void onSubscribed(Disposable d) {
                            disposables.add(d);
                        }
                    });
        }

    }

    @Override
    public void loadHomeConfig() {
        PackNameRequest request  = new PackNameRequest();
        // The server picks version info by the app's package name; a null response is ignored
        // without notifying the screen.
        request.setPackName(context.getString(R.string.pack_name));
        ApiClient.getInstance()
                .getService()
                .getLatestVersion(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VersionInfo>(context) {
                    @Override
                    public void onSuccess(VersionInfo data) {
                        if (data != null) {
                            callback.showHomeData(data);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showError(R.string.request_failed, context);
                        } else {
                            ToastUtils.showMessage(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadLineList() {
        ApiClient.getInstance()
                .getService()
                .getLanguageConfig(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LanguageEntity>>(context, false, false) {
                    @Override
                    public void onSuccess(List<LanguageEntity> data) {

                        // A null list leaves both the store and the screen unchanged.
                        if (data != null) {
                            // Delete and insert are chained so the insert runs after the delete;
                            // errors from either are ignored.
                            selectCurrentLine(data);
                            store.deleteAll()
                                    .andThen(store.insert(data))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> {

                                            },
                                            throwable -> {

                                            });
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showError(R.string.request_failed, context);
                        } else {
                            ToastUtils.showMessage(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Reports the name of the first entry whose code contains the saved code; for example, a saved
     * "en" matches "en-US". If nothing matches, no callback is made.
     */
    private void selectCurrentLine(@NonNull List<LanguageEntity> list) {
        String code = PrefKeys.languageCode.get(context);
        for (LanguageEntity item : list) {
            if (item.getCode().contains(code)) {
                callback.onLineSelected(item.getName());
                return;
            }
        }
    }

    @Override
    public void clearAllCaches() {
        // Glide's disk cache must be cleared off the main thread, so it runs on the computation
        // scheduler. The settings reset follows on main once it has emitted.
        disposables.add(Observable.create(this::clearGlideCache)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::resetAndLogout));
    }

    private void clearGlideCache(@NonNull ObservableEmitter<Integer> emitter) throws Throwable {
        com.bumptech.glide.Glide.get(context).clearDiskCache();
        emitter.onNext(1);
        emitter.onComplete();
    }

    /**
     * Line settings are reset and the client is pointed back at the default URL before the event
     * is posted, so subscribers see the default line.
     */
    private void resetAndLogout(Integer value) throws Throwable {
        PrefKeys.apiCode.reset(context);
        PrefKeys.apiLineUrl.reset(context);
        PrefKeys.lineUrls.reset(context);
        ApiClient.getInstance().setBaseUrl(PrefKeys.defaultApiUrl.load(context));
        EventBus.getDefault().post(new LineChangedEvent());
        callback.onLogoutDone();
    }

}
