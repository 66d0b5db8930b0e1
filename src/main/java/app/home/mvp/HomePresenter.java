/*
 * Runs the home screen's two network requests through the shared ApiClient service: loading
 * navigation items and submitting a text value. Each request runs on an I/O thread, and its
 * results are handled on the Android main thread. Both target the URL that toDemoUrl builds from
 * the base_url string resource, with guest headers. Every subscription's Disposable goes into one
 * CompositeDisposable. onDestroy clears that before setting the view to null.
 */
package app.home.mvp;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.alpha.book.R;

import app.balance.request.ImageUrlHolder;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.model.ApiResponse;

import com.alpha.origin.entity.homepage.NavigationItem;
import com.alpha.origin.network.ApiClient;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

public class HomePresenter extends DemoUrlHelper implements HomeContract {

    /**
     * Used for the base URL resource, request headers, toasts and the saved preference.
     */
    private final Context context;
    private HomeView view;
    /**
     * Collects the Disposable of every request; only onDestroy clears it.
     */
    private final CompositeDisposable repository;

    public HomePresenter(Context context, @NonNull HomeView view) {
        this.context = context;
        this.view = view;
        repository = new CompositeDisposable();
    }

    @Override
    public void loadHomepage() {
        // On success the navigation list goes straight to the view. On error a toast shows the
        // server message, or the request_failed string when the message is null or empty.
        ApiClient.getInstance()
                .getService()
                .getHeadImg(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<NavigationItem>>(context) {
                    @Override
                    public void onSuccess(List<NavigationItem> navigationItems) {
                        view.showHomepage(navigationItems);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showResource(R.string.request_failed, context);
                        } else {
                            ToastUtils.showMessage(message, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registering the Disposable here is what lets onDestroy stop this
                        // request.
                        repository.add(d);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void submitText(String text) {
        // The submitted text travels as the string field of an ImageUrlHolder request body.
        ImageUrlHolder request = new ImageUrlHolder();
        request.setString(text);
        ApiClient.getInstance()
                .getService()
                .updateUserImg(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        // The text is saved under PrefKeys.stringPrefN only after the call
                        // succeeds, so a failed submit leaves the stored value unchanged.
                        PrefKeys.stringPrefN.save(text, context);
                        view.onSubmitSuccess();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showResource(R.string.request_failed, context);
                        } else {
                            ToastUtils.showMessage(message, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        repository.add(d);
                    }
                });
    }

    @Override
    public void onPause() {

    }


    @Override
    public void onDestroy() {
        // Clearing before nulling view stops pending requests from delivering results to it.
        repository.clear();
        view = null;
    }
}
