/*
 * Base RxJava observer for ApiResult responses that shows a loading dialog on subscribe and routes
 * each result code to subclass hooks, navigation or dialogs. The upstream subscription lives in an
 * atomic reference. The observer is itself the Disposable handed to onSubscribed, so disposing it
 * from outside also dismisses the loading dialog and calls onDisposed. Transport errors feed
 * static counters shared by every instance, and repeated quick failures rotate the stored base URL
 * through the saved set and post a RelinkEvent. With no network, a settings dialog is shown
 * instead.
 */
package app.base;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.util.EndConsumerHelper;
import org.greenrobot.eventbus.EventBus;
import com.alpha.book.R;
import app.event.RelinkEvent;

import app.model.ApiResult;
import app.util.Logger;
import app.util.Navigator;
import app.util.NetworkUtils;
import app.util.UserSession;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alpha.origin.entity.homepage.Banner;
import com.alpha.origin.entity.homepage.MaintenanceNotice;
import com.alpha.origin.network.ApiClient;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.dialog.LoadingDialog;
import dialog.SimpleBetDialog;

public abstract class BaseObserver<T> implements Observer<ApiResult<T>>, Disposable { // 基类观察者

    /**
     * Created in every constructor and set to null on the first dismissal, so one observer shows
     * its loading dialog at most once.
     */
    private LoadingDialog loadingDialog;
    /**
     * Static, so failures from all observers add up; it is reset by any onNext and by each base
     * URL switch.
     */
    private static long errorCount;

    /**
     * Null until onSubscribe, then the upstream Disposable, then the DISPOSED sentinel after
     * dispose.
     */
    private final AtomicReference<Disposable> disposable = new AtomicReference<>();
    private final boolean cancelable;
    /**
     * Counts base URL switches since resetRetryIndex; once it reaches the saved set's size, no
     * further switch happens.
     */
    private static int retryIndex;
    private final Context context;
    private final boolean showLoading;
    private final boolean keepLoading;
    /**
     * Static time of the last onError from any observer, compared against the 2000 ms window.
     */
    private static long lastErrorTime;

    /**
     * Defaults are loading shown, dialog cancelable, and loading dismissed on the first result.
     * Every constructor assigns the fields before initDialog because initDialog reads cancelable.
     */
    public BaseObserver(Context context) {
        this.context = context;
        keepLoading = false;
        showLoading = true;
        cancelable = true;
        initDialog();
    }

    public BaseObserver(boolean cancelable, Context context) {
        this.context = context;
        keepLoading = false;
        showLoading = true;
        this.cancelable = cancelable;
        initDialog();
    }

    public BaseObserver(Context context, boolean keepLoading) {
        this.context = context;
        this.keepLoading = keepLoading;
        showLoading = true;
        cancelable = true;
        initDialog();
    }

    public BaseObserver(boolean cancelable, Context context, boolean keepLoading) {
        this.context = context;
        this.keepLoading = keepLoading;
        showLoading = true;
        this.cancelable = cancelable;
        initDialog();
    }

    public BaseObserver(Context context, boolean keepLoading, boolean showLoading) {
        this.context = context;
        this.keepLoading = keepLoading;
        this.showLoading = showLoading;
        cancelable = true;
        initDialog();
    }

    /**
     * Non-cancelable prompt whose only button clears user data and opens the login screen.
     */
    private void showRetryDialog(int messageResId) {
        SimpleBetDialog dialog = new SimpleBetDialog(context);
        dialog.setTitle(messageResId);
        dialog.setCancelable(false);
        dialog.setPositiveButton(R.string.retry, this::onRetryClick);
        dialog.show();
    }

    public abstract void onSuccess(T t);

    /**
     * Runs right after onSuccess for code 0 and adds the server message.
     */
    public void onSuccessData(T data, String message) {
        // Default implementation does nothing
    }

    public abstract void onFinish();

    /**
     * Called only for codes that no branch of onNext handles, after onErrorMessage.
     */
    public void onErrorCode(int errorCode, String errorMessage) {
        // Default implementation does nothing
    }

    /**
     * Receives an empty string for transport errors and null results, otherwise the server
     * message.
     */
    public abstract void onErrorMessage(String message);

    public abstract void onSubscribed(Disposable disposable);

    public void onDisposed() {
        // Default implementation does nothing
    }

    /**
     * Dismissal can throw when the window is already gone; the exception is dropped so teardown
     * continues.
     */
    private void dismissSafely(Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * A back press or touch outside cancels only when cancelable is true, and cancelling disposes
     * the request.
     */
    private void initDialog() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(cancelable);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setOnCancelListener(this::onDialogCancel);
    }

    private void onDialogCancel(DialogInterface dialog) {
        if (!isDisposed()) {
            dispose();
        }
    }

    /**
     * Clears the shared flag that stops a second no-network dialog from opening.
     */
    private static void onDialogDismissed(DialogInterface dialog) {
        SimpleBetDialog.dialogShowing = false;
    }

    @Override
    public final boolean isDisposed() {
        // False before onSubscribe, since the reference is still null then.
        return disposable.get() == io.reactivex.rxjava3.internal.disposables.DisposableHelper.DISPOSED;
    }

    private void openSettings(SimpleBetDialog dialog, View v) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        context.startActivity(intent);
        dialog.dismiss();
    }

    private static void closeDialog(SimpleBetDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onRetryClick(View view) {
        clearSession();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce accepts only the first upstream; a repeated onSubscribe returns false, so the
        // dialog and onSubscribed are skipped.
        if (EndConsumerHelper.setOnce(disposable, d, getClass())) {
            if (showLoading) {
                loadingDialog.show();
            }
            // Passes this observer rather than the raw upstream, so a holder that disposes it also
            // runs the loading teardown.
            onSubscribed(this);
        }
    }

    @Override
    public final void dispose() {
        // Swaps in DISPOSED and disposes the upstream; an onSubscribe arriving later has its
        // Disposable disposed by setOnce.
        io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(disposable);
        dismissLoading();
        onDisposed();
    }

    protected void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                // The dialog's context is unwrapped to reach the Activity, and a finishing or
                // destroyed Activity is left alone because dismissing then can fail.
                Context baseContext = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();

                if (baseContext instanceof Activity) {
                    Activity activity = (Activity) baseContext;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        dismissSafely(loadingDialog);
                    }
                } else {
                    dismissSafely(loadingDialog);
                }
            }
            // Nulled even when the dialog was not showing or its dismissal was skipped, so later
            // calls do nothing.
            loadingDialog = null;
        }
    }

    @Override
    public void onComplete() {
        // With keepLoading, the dialog stays up after completion until dispose or onError removes
        // it.
        if (!keepLoading) {
            dismissLoading();
        }
        onFinish();
    }

    private void clearSession() {
        UserSession.clearUserData(context);
        Navigator.toLogin(context);
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.logError(throwable.getMessage());
        dismissLoading();
        // Subclasses are notified before any URL switch or dialog, and always with an empty
        // message.
        onErrorMessage("");
        if (context != null) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                // repeated failures within two seconds switch to the next saved base URL
                if (System.currentTimeMillis() - lastErrorTime < 2000L) {
                    // Only errors within 2000 ms of the previous one count; a longer gap skips the
                    // increment without clearing the count. Example: errors at 0 s, 1.0 s and 1.5
                    // s give counts 0, 1 and 2, so the third one switches.
                    errorCount++;
                    if (errorCount >= 2) {
                        Set<String> stringSet = PrefKeys.baseUrlSetPref.load(context);
                        // No switch happens when the set is missing or empty, or when retryIndex
                        // has reached its size.
                        if (stringSet != null && stringSet.size() > 0 && retryIndex < stringSet.size()) {
                            Iterator<String> iterator = stringSet.iterator();
                            String currentBaseUrl = PrefKeys.baseUrlPref.load(context);
                            // With a current URL, the entry after it in the set's iteration order
                            // is chosen, wrapping to the first. Example: with order A, B, C, a
                            // current B stores C and a current C stores A.
                            if (!TextUtils.isEmpty(currentBaseUrl)) {
                                boolean found = false;
                                int matchIndex = -1;
                                int iteratorIndex = -1;
                                while (iterator.hasNext()) {
                                    iteratorIndex++;
                                    if (currentBaseUrl.equals(iterator.next())) {
                                        matchIndex = iteratorIndex;
                                        found = true;
                                        break;
                                    }
                                }

                                if (found) {
                                    if (matchIndex == stringSet.size() - 1) {
                                        Iterator<String> loopIterator = stringSet.iterator();
                                        if (loopIterator.hasNext()) {
                                            PrefKeys.baseUrlPref.store(loopIterator.next(), context);
                                        }
                                    } else {
                                        int currentIndex = -1;
                                        // Advances a fresh iterator to the matched entry so the
                                        // following next() yields its successor.
                                        Iterator<String> loopIterator = stringSet.iterator();
                                        while (loopIterator.hasNext()) {
                                            currentIndex++;
                                            loopIterator.next();
                                            if (currentIndex == matchIndex) {
                                                break;
                                            }
                                        }
                                        if (loopIterator.hasNext()) {
                                            PrefKeys.baseUrlPref.store(loopIterator.next(), context);
                                        }
                                    }
                                } else {
                                    // A current URL missing from the set falls back to the first
                                    // entry.
                                    Iterator<String> loopIterator = stringSet.iterator();
                                    if (loopIterator.hasNext()) {
                                        PrefKeys.baseUrlPref.store(loopIterator.next(), context);
                                    }
                                }
                            } else {
                                // With no stored current URL, the first entry is taken.
                                if (iterator.hasNext()) {
                                    PrefKeys.baseUrlPref.store(iterator.next(), context);
                                }
                            }
                            // The count restarts, so the next switch again needs two more quick
                            // failures.
                            errorCount = 0;
                            retryIndex++;
                            // The client is repointed at whatever was just stored, then listeners
                            // learn of it through RelinkEvent.
                            ApiClient.getInstance().setBaseUrl(PrefKeys.baseUrlPref.load(context));
                            Toast.makeText(context, R.string.relinkSuccess, Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new RelinkEvent());
                        }
                    }
                }
            } else if (!SimpleBetDialog.dialogShowing) {
                // No network: the dialog opens only while the shared dialogShowing flag is false.
                // The positive button opens system settings, and the negative one just closes.
                SimpleBetDialog dialog = new SimpleBetDialog(context);
                dialog.setTitle(R.string.errorTitle);
                dialog.setMessage(R.string.errorMessage);
                dialog.setCancelable(true);
                dialog.setOnDismissListener(BaseObserver::onDialogDismissed);
                dialog.setPositiveButton(R.string.settings, v -> this.openSettings(dialog, v));
                dialog.setNegativeButton(R.string.cancel, v -> BaseObserver.closeDialog(dialog, v));
                dialog.show();
            }
        }
        // Updated on every error, including ones that switched the URL or showed a dialog.
        lastErrorTime = System.currentTimeMillis();
    }

    /**
     * Lets switching start again after retryIndex has used up the saved set.
     */
    public static void resetRetryIndex() {
        retryIndex = 0;
    }

    @Override
    public void onNext(ApiResult<T> result) {
        // Any result, error codes included, clears the shared failure count.
        if (!keepLoading) {
            dismissLoading();
        }
        errorCount = 0;
        // A null result is treated as a failure: the request is disposed and subclasses get an
        // empty message.
        if (result == null) {
            if (!isDisposed()) {
                dispose();
            }
            onErrorMessage("");
            return;
        }
        int code = result.getCode();
        // Success leaves the subscription open, so onComplete can still arrive and run onFinish.
        if (code == 0) {
            onSuccess(result.getData());
            onSuccessData(result.getData(), result.getMsg());
            return;
        }
        // This code opens the maintenance screen. The data is passed on only when it is a
        // MaintenanceNotice, otherwise an empty one is sent, and no subclass hook runs.
        if (code == -54088) {
            Bundle bundle = new Bundle();
            MaintenanceNotice notice = new MaintenanceNotice();
            if (result.getData() != null && result.getData() instanceof MaintenanceNotice) {
                notice = (MaintenanceNotice) result.getData();
            }
            bundle.putParcelable("data", notice);
            Navigator.toMaintenance(context, bundle);
            return;
        }
        // These codes drop the stored user data, dispose, and ask for a login again through the
        // retry dialog.
        if (code == 170 || code == 503 || code == 110 || code == 111) {
            UserSession.clearUserData(context);
            if (!isDisposed()) {
                dispose();
            }
            showRetryDialog(R.string.loginExpired);
            return;
        }
        // Same teardown as the branch above, with the service-unavailable title.
        if (code == 302) {
            UserSession.clearUserData(context);
            if (!isDisposed()) {
                dispose();
            }
            showRetryDialog(R.string.service_unavailable);
            return;
        }
        // Opens a web page; url, code and remark are filled in only when the data is a Banner.
        if (code == 303) {
            Bundle bundle = new Bundle();
            if (result.getData() != null && result.getData() instanceof Banner) {
                Banner banner = (Banner) result.getData();
                bundle.putString("url", banner.getUrl());
                bundle.putString("code", banner.getCode());
                bundle.putString("remark", banner.getInfo());
            }
            Navigator.toWebPage(context, bundle);
            return;
        }
        // Code 1 reports the message without disposing and without calling onErrorCode.
        if (code == 1) {
            onErrorMessage(result.getMsg());
            return;
        }
        // Any other code disposes, so onComplete and with it onFinish are normally not delivered,
        // then reports both the message and the code.
        if (!isDisposed()) {
            dispose();
        }
        onErrorMessage(result.getMsg());
        onErrorCode(result.getCode(), result.getMsg());
    }
}
