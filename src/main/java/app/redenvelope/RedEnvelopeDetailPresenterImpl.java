/*
 * Uses the status and value strings to decide whether an envelope is claimed through the receive
 * endpoint or its detail screen is opened directly. It relays the server's answer to a
 * RedEnvelopeDetailView. setMainId must run before openEnvelope, because both the request and the
 * detail navigation use the stored id. Requests run on the IO scheduler, report on the main
 * thread, and are cancelled, with the view dropped, in onDestroy.
 */
package app.redenvelope;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.model.ApiResponse;
import app.balance.request.RedEnvelopeRequest;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;

public class RedEnvelopeDetailPresenterImpl extends DemoUrlHelper implements RedEnvelopeDetailPresenter {
    private final Context context;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    private RedEnvelopeDetailView view;

    /**
     * Null until setMainId is called; sent as-is in the claim request and to openDetail.
     */
    private String mainId;

    public RedEnvelopeDetailPresenterImpl(Context activity, RedEnvelopeDetailView view) {
        this.context = activity;
        this.view = view;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void openEnvelope(String status, String value) {
        // Only the pair status "1" with value "0" sends a request. Any other pair, including
        // nulls, goes straight to the detail screen.
        if ("1".equals(status) && "0".equals(value)) {
            requestOpenEnvelope();
        } else {
            if (view != null) {
                view.openDetail(mainId);
            }
        }
    }

    @Override
    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    private void requestOpenEnvelope() {
        RedEnvelopeRequest request = new RedEnvelopeRequest();
        request.setMainId(mainId);
        BettingApiService service = ApiClient.getInstance().getService();
        String final_url = toDemoUrl(context, context.getString(R.string.base_url));
        // Unlike the list and join requests, this call uses the guest header set.
        service.receiveHbRedpacket(final_url, HeaderBuilder.buildHeadersGuest(context), request).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ApiResponse>(context) {
            @Override
            public void onSuccess(ApiResponse datas) {
                if (view != null) {
                    // onOpened runs before openDetail, so the view handles the claim before it
                    // navigates away.
                    view.onOpened();
                    view.openDetail(mainId);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onErrorCode(int code, String msg) {
                // Server code 1805 routes to showEnvelopeExpired and 1804 routes to
                // showEnvelopeEmpty. Any other code shows a toast with the server message, or
                // request_failed when the message is empty.
                if (1805 == code) {
                    if (view != null) {
                        view.showEnvelopeExpired();
                    }
                } else if (1804 == code) {
                    if (view != null) {
                        view.showEnvelopeEmpty();
                    }
                } else {
                    if (TextUtils.isEmpty(msg))
                        ToastUtils.showResToast(R.string.request_failed, context);
                    else ToastUtils.showToast(msg, context);
                }
            }

            @Override
            public void onErrorMessage(String msg) {

            }

            @Override
            public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                disposables.add(disposable);
            }
        });
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        // With the view set to null, every later callback above becomes a no-op through its null
        // check.
        view = null;
    }

}
