/*
 * Loads the platform list from the remote service and hands a non-empty result to the
 * ChessListView. Each loadChessList call first clears earlier subscriptions and builds a request
 * with an empty main flag. The request runs on an I/O thread, and its result arrives on the main
 * thread. Server errors become toasts, and the subscription is kept so the next load can cancel
 * it.
 */
package app.gamelist;

import android.content.Context;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.balance.request.PlatformStatusInfo;
import com.alpha.book.R;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.entity.chess.ChessPlatform;
import com.alpha.origin.network.ApiClient;

import java.util.List;

/**
 * Presenter that loads chess platforms for the list view.
 */
public class ChessPresenter extends DemoUrlHelper implements ChessView {
    private final Context context;
    private ChessListView view;
    /**
     * Holds the active request subscription; it is cleared at the start of every load so that an
     * older request cannot reach the view after a newer one starts.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    /**
     * Creates the chess list presenter.
     *
     * @param context application context
     * @param view chess list view
     */
    public ChessPresenter(Context context, ChessListView view) {
        this.context = context;
        this.view = view;
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    /**
     * Loads casino platform data and forwards the result to the view.
     */
    @Override
    public void loadChessList() {
        // clear disposes the previous request but leaves the container usable, so the new
        // subscription added in onSubscribed is still tracked.
        disposables.clear();
        PlatformStatusInfo get = new PlatformStatusInfo();
        get.setIsMain("");
        ApiClient.getInstance()
                .getService()
                .queryPlayForm(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.getAnonymous(context), get)
               .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
              .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new BaseObserver<List<ChessPlatform>>(context, false,false) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(List<ChessPlatform> result) {
                        // A null or empty list is dropped silently, and the view keeps whatever it
                        // showed before.
                        if (result != null && result.size()>0) view.showChessList(result);
                    }

                    @Override
                    public void onErrorMessage(String errorMessage) {
                        // Falls back to the generic request_failed text when the server message is
                        // null or empty; otherwise it shows the server text as is.
                        if (TextUtils.isEmpty(errorMessage))ToastUtils.showToast(R.string.request_failed,context);
                        else ToastUtils.showText(errorMessage,context);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        // Adding the subscription here is what lets the clear at the top of
                        // loadChessList cancel this request.
                        disposables.add(disposable);
                    }
        });
    }
}
