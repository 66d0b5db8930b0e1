/*
 * Sends red packet claim requests for RedPacketListDialog and reports each outcome back through
 * MessageActionListener. onItemAction posts a request built from the packet chat id and room id on
 * the io scheduler and handles the reply on the main thread. Every subscription is collected in a
 * CompositeDisposable, so onDestroy can dispose them all before dropping the view.
 */
package com.alpha.common.ui.fragment.chat;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.origin.entity.chat.RedpacketReceiveRecord;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import app.balance.request.RedPacketChatRequest;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class RedPacketPresenter2 extends DemoUrlHelper implements ChatActionView {

    private final Context context;
    private final CompositeDisposable disposables;
    /**
     * Not final, so that onDestroy can clear it.
     */
    private MessageActionListener view;

    public RedPacketPresenter2(Context context, MessageActionListener view){
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    @Override
    public void onItemAction(int position, String redpacketChatId, String roomId) {
        RedPacketChatRequest req = new RedPacketChatRequest();
        req.setRedpacketChatId(redpacketChatId);
        req.setRoomId(roomId);
        // The URL comes from toDemoUrl applied to the base_url string, and the request is sent
        // with guest headers.
        ApiClient.getInstance().getService().receiveRedpacket(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context), req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<RedpacketReceiveRecord>(context) {
                    @Override
                    public void onSuccess(RedpacketReceiveRecord data) {
                        // A null record sends no update and leaves the item as it was.
                        if (data != null) {
                            view.onItemUpdated(position, data);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorCode(int code, String message) {
                        // Shows the server message when one is present, otherwise the generic
                        // request-failed text.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(message, context);
                        }
                        // The code picks the view update: 179 marks the item 1, 307 sets the whole
                        // list to -1, and any other code marks only this item -1.
                        if (179 == code) {
                            view.onItemRemoved(position);
                        } else if (307 == code) {
                            view.onListRefreshed();
                        } else {
                            view.onItemSelected(position);
                        }
                    }

                    @Override
                    public void onErrorMessage(String message) {

                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Collecting each subscription here is what lets onDestroy cancel claims
                        // still in flight.
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        view = null;
    }
}
