/*
 * Declares what a home screen must display: a list of selectable items, a single red envelope
 * entry with its position, a loading indicator, a chat room join result, pay and send results, and
 * an empty state that can be shown and hidden.
 */
package app.envelope;

import com.alpha.expansion.iMlib.message.ChatRoomJoinMessage;

import com.alpha.origin.entity.homepage.SelectableItem;

import java.util.List;

public interface HomeView {
    void showHomeItems(List<SelectableItem> homeItems);
    void showRedEnvelopeItem(String s, long redEnvelope, String model, String s1, boolean isOpen, int position);
    void setLoadingVisible(boolean visible);
    void showRoomJoined(ChatRoomJoinMessage result);
    void showPayResult(String title, String money, String nativeId, String content);
    void showSendResult(String title, String money, String nativeId, String content, String chatId);
    void showEmptyView();

    void hideEmptyView();
}
