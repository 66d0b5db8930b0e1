/*
 * Sends one request to receive a red packet and reports the outcome to its view. setChatIds posts
 * the chat and room ids with guest headers on the io scheduler. It answers on the main thread
 * through onHistoryLoaded, onHistoryEmpty or onHistoryError. Each subscription is added to a
 * CompositeDisposable so onDestroy can dispose it and drop the view.
 */
package com.alpha.common.ui.fragment.chat;

import com.alpha.book.R;

import app.balance.request.RedPacketChatRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.origin.entity.chat.RedpacketReceiveRecord;
import com.alpha.origin.network.ApiClient;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

public class RedPacketPresenter extends DemoUrlHelper implements RoomIdView {
    private final Context context;
    /**
     * Cleared by onDestroy. Pending callbacks are disposed first, so none of them reaches the null
     * view.
     */
    private HistoryView view;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    public RedPacketPresenter(Context context, HistoryView view) {
        this.context = context;
        this.view = view;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void setChatIds(String envelopeId, String redpacketId) {
        RedPacketChatRequest request = new RedPacketChatRequest();
        // The first argument goes out as the chat id and the second as the room id.
        request.setRedpacketChatId(envelopeId);
        request.setRoomId(redpacketId);

        ApiClient.getInstance().getService()
            .receiveRedpacket(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<RedpacketReceiveRecord>(context, false, false) {
                @Override
                public void onSuccess(RedpacketReceiveRecord data) {
                    // A null body stops the spin so the user can tap again.
                    if (data != null) {
                        view.onHistoryLoaded(data);
                    } else {
                        view.onHistoryEmpty();
                    }
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onErrorCode(int code, String msg) {
                    // 179: the packet can no longer be opened
                    if (179 == code) {
                        view.onHistoryError();
                    } else {
                        // Any other code shows the server message, or a generic one when that is
                        // empty. It then stops the spin through onHistoryEmpty so the user can tap
                        // again.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showResource(R.string.t7, context);
                        } else {
                            ToastUtils.showMessage(msg, context);
                        }
                        view.onHistoryEmpty();
                    }
                }

                @Override
                public void onErrorMessage(String msg) {

                }

                @Override
                public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                    // Collecting each subscription is what lets onDestroy cancel a request that is
                    // still in flight.
                    disposables.add(d);
                }
            });
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }
}
