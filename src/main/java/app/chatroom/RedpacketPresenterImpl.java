/*
 * Fetches the details of one red packet by id and hands them to a RedpacketView. fetchRedpacket
 * sends a RedPacketChatRequest with guest headers and adds its subscription to the
 * CompositeDisposable. It forwards a non-null result to the view and shows a toast on error. The
 * static accessors give the anonymous observer the presenter's subscriptions, context and view.
 * The lifecycle hooks other than onDestroy do nothing; onDestroy disposes every tracked request
 * and drops the view.
 */
package app.chatroom;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.origin.entity.chat.RedpacketDetail;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import app.balance.request.RedPacketChatRequest;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class RedpacketPresenterImpl extends DemoUrlHelper implements RedpacketPresenter {
    private final CompositeDisposable subscriptions;
    /**
     * Set to null by onDestroy, so it holds a view only between construction and destroy.
     */
    private RedpacketView view;
    private final Context context;

    public RedpacketPresenterImpl(Context context, RedpacketView presenter) {
        this.context = context;
        this.view = presenter;
        subscriptions = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    static CompositeDisposable getSubscriptions(RedpacketPresenterImpl presenter) {
        return presenter.subscriptions;
    }

    @Override
    public void onResume() {
    }

    static Context getContext(RedpacketPresenterImpl presenter) {
        return presenter.context;
    }

    static RedpacketView getView(RedpacketPresenterImpl presenter) {
        return presenter.view;
    }

    @Override
    public void fetchRedpacket(String redpacketId) {
        RedPacketChatRequest request = new RedPacketChatRequest();
        request.setRedpacketChatId(redpacketId);

        ApiClient.getInstance().getService()
                .queryRedpacketList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<RedpacketDetail>(context) {
            @Override
            public void onSuccess(RedpacketDetail result) {
                // A null body is dropped without telling the view or the user.
                if (result != null) {
                    getView(RedpacketPresenterImpl.this).onRedpacketLoaded(result);
                }
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                getSubscriptions(RedpacketPresenterImpl.this).add(disposable);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onErrorMessage(String errorMsg) {
                // With no server text, the generic request_failed string is shown instead; for
                // example an empty message gives the resource text, while "timeout" is shown as
                // "timeout".
                if (TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showResource(R.string.request_failed, getContext(RedpacketPresenterImpl.this));
                } else {
                    ToastUtils.showText(errorMsg, getContext(RedpacketPresenterImpl.this));
                }
            }
        });
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // dispose, not clear: the bag stays disposed, so any request started after this is
        // cancelled as soon as its disposable is added.
        subscriptions.dispose();
        view = null;
    }
}
