/*
 * Screen contract for red envelope views on top of the LifecycleCallbacks hooks: refresh and
 * load-complete signals, loading and empty states, notice and error toasts, envelope detail and
 * status display, and chat room join results.
 */
package app.envelope;

import com.alpha.expansion.iMlib.message.ChatRoomJoinMessage;

import app.base.LifecycleCallbacks;

import com.alpha.origin.entity.redEnvelope.RedEnvelopeRoomInfo;

public interface RedEnvelopeView extends LifecycleCallbacks {

    void setRefreshing(boolean isRefreshing);

    void onLoadComplete();

    void showNoticeToast(String msg);

    void showEnvelopeDetail(RedEnvelopeRoomInfo item, String useId);

    void hideLoading();

    void showLoading();

    void onChatRoomJoined(ChatRoomJoinMessage result);

    void showErrorToast(String msg);

    void showEnvelopeStatus(String typeId, String actId, String messageId, String redEnvelopeMessage, String account);

    void showEmptyState();
}
