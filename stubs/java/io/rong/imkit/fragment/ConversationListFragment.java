// Stand-in for RongCloud IMKit's ConversationListFragment: the list of conversations of the types
// its uri names (rong://package/conversationlist?private=false&chatroom=true), built from the
// stored messages: latest message, sender, time and unread count; rebuilt when a message arrives,
// is sent or deleted, and when a conversation is read.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConversationListFragment extends ImEventFragment {
    private final List<Conversation.ConversationType> types = new ArrayList<>();
    private ConversationListAdapter adapter;
    private ListView listView;

    public void setUri(Uri uri) {
        types.clear();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    /** Called for each conversation before it is shown; the app may change it. */
    public void onUIConversationCreated(UIConversation uiConversation) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(requireContext());
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = onResolveAdapter(requireContext());
        listView.setAdapter(adapter);
        onRestoreUI();
    }

    /** Rebuilds the list from the stored messages, newest conversation first. */
    public void onRestoreUI() {
        if (adapter == null) {
            return;
        }
        Map<String, UIConversation> conversations = new LinkedHashMap<>();
        List<Message> messages = RongIMClient.getInstance().getMessages();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i);
            if (!types.contains(message.getConversationType())) {
                continue;
            }
            String key = message.getConversationType().getName() + "/" + message.getTargetId();
            UIConversation conversation = conversations.get(key);
            if (conversation == null) {
                conversation = new UIConversation();
                conversation.setConversationType(message.getConversationType());
                conversation.setConversationTargetId(message.getTargetId());
                conversation.setConversationSenderId(message.getSenderUserId());
                conversation.setMessageContent(message.getContent());
                conversation.setLatestMessageId(message.getMessageId());
                conversation.setUIConversationTime(message.getSentTime());
                // Here every conversation, groups included, takes its title and icon from the
                // target id's user info; IMKit shows a group's own name and portrait.
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getTargetId());
                if (userInfo != null) {
                    conversation.setUIConversationTitle(userInfo.getName());
                    conversation.setIconUrl(userInfo.getPortraitUri());
                }
                conversations.put(key, conversation);
            }
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && !message.getReceivedStatus().isRead()) {
                conversation.setUnReadMessageCount(conversation.getUnReadMessageCount() + 1);
            }
        }
        for (UIConversation conversation : conversations.values()) {
            onUIConversationCreated(conversation);
        }
        // Rows are ordered by their latest stored message alone, and the top flag is never read,
        // while IMKit lists top conversations first.
        adapter.removeAll();
        adapter.addCollection(conversations.values());
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        onRestoreUI();
    }

    public void onEventMainThread(Event.MessageDeleteEvent event) {
        onRestoreUI();
    }

    /** A message this client sent or inserted. */
    public void onEventMainThread(Message message) {
        onRestoreUI();
    }

    public void onEventMainThread(Event.ConversationUnreadEvent event) {
        onRestoreUI();
    }
}
