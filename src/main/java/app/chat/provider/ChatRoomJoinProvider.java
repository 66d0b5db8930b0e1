/*
 * Supplies a centered chat item with no portrait for room-join messages. It only inflates
 * chat_room_join_item; binding, clicks and long clicks do nothing, and the summary is null.
 */
package app.chat.provider;

import com.alpha.book.R;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alpha.expansion.iMlib.message.ChatRoomJoinMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = ChatRoomJoinMessage.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false)
public class ChatRoomJoinProvider extends IContainerItemProvider.MessageProvider<ChatRoomJoinMessage> {
    @Override
    public void bindView(View viewHolder, int position, ChatRoomJoinMessage data, UIMessage message) {
    }

    @Override
    public Spannable getContentSummary(ChatRoomJoinMessage data) {
        return null;
    }

    @Override
    public void onItemClick(View view, int position, ChatRoomJoinMessage content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, ChatRoomJoinMessage content, UIMessage message) {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // This layout is inflated without a parent and is never changed afterward.
        return LayoutInflater.from(context).inflate(R.layout.chat_room_join_item, null);
    }
}
