// Stand-in for RongCloud IMKit's ConversationFragment: one conversation (given by setUri) as a
// message list over the input extension. Messages the app sends and messages it receives come in
// as events and land in the list (one item per message uid), and a private or group conversation
// opens with the messages stored for it; deleted messages leave it. While it is in front, its
// messages are read (their unread status cleared). The send
// button sends the typed text as a TextMessage; a long press offers the registered long-click
// actions.
package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.LinkedHashMap;
import java.util.List;

public class ConversationFragment extends ImEventFragment implements IExtensionClickListener {
    protected ListView mList;
    protected RongExtension mRongExtension;
    private MessageListAdapter adapter;
    private Conversation.ConversationType conversationType;
    private String targetId;

    /** rong://package/conversation/{type}?targetId=... */
    public void setUri(Uri uri) {
        conversationType = Conversation.ConversationType.setValue(uri.getLastPathSegment());
        targetId = uri.getQueryParameter("targetId");
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageListAdapter getMessageAdapter() {
        return adapter;
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mList = new ListView(requireContext());
        mList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        mRongExtension = new RongExtension(requireContext());
        root.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(mRongExtension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = onResolveAdapter(requireContext());
        mList.setAdapter(adapter);
        mList.setOnItemLongClickListener((parent, item, position, id) -> showLongClickActions(adapter.getItem(position)));
        mRongExtension.setConversation(this, conversationType, targetId);
        mRongExtension.setExtensionClickListener(this);
        // As IMKit does, a private or group conversation opens with the messages stored for it.
        if (conversationType != Conversation.ConversationType.CHATROOM) {
            // Every stored message is read at once here, and showMessage drops the ones from other
            // conversations; IMKit instead fetches this conversation's history a page at a time as
            // the list is pulled down.
            for (Message message : RongIMClient.getInstance().getMessages()) {
                showMessage(message, false);
            }
        }
    }

    /** As IMKit does, the conversation in front is read: its unread messages are marked read. */
    @Override
    public void onResume() {
        super.onResume();
        if (targetId != null) {
            RongIM.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mRongExtension != null) {
            mRongExtension.onActivityPluginResult(requestCode, resultCode, data);
        }
    }

    /** Offers the long-click actions whose filter lets the message through. */
    private boolean showLongClickActions(final UIMessage message) {
        final List<MessageItemLongClickAction> actions = RongMessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions(message);
        if (actions.isEmpty()) {
            return false;
        }
        String[] titles = new String[actions.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = getString(actions.get(i).getTitleResId());
        }
        new AlertDialog.Builder(requireContext())
                .setItems(titles, (dialog, which) -> actions.get(which).onMessageItemLongClick(requireContext(), message))
                .show();
        return true;
    }

    private boolean isThisConversation(Message message) {
        return message.getConversationType() == conversationType && TextUtils.equals(message.getTargetId(), targetId);
    }

    /**
     * Adds the message, or (when replace is set) puts it in place of the item with its uid; a
     * chat room's copy of the user's own message finds the sent one listed already.
     */
    private void showMessage(Message message, boolean replace) {
        if (adapter == null || !isThisConversation(message)) {
            return;
        }
        int position = message.getUId() != null ? adapter.findPosition(message.getUId()) : adapter.findPosition(message.getMessageId());
        if (position < 0) {
            adapter.add(UIMessage.obtain(message));
        } else if (replace) {
            adapter.getItem(position).setMessage(message);
        }
        adapter.notifyDataSetChanged();
    }

    /** A message this client sent or inserted. */
    public void onEventMainThread(Message message) {
        showMessage(message, true);
    }

    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        showMessage(event.getMessage(), false);
        if (isResumed() && isThisConversation(event.getMessage())) {
            RongIM.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
        }
    }

    public void onEventMainThread(Event.MessageDeleteEvent event) {
        if (adapter == null) {
            return;
        }
        for (int messageId : event.getMessageIds()) {
            int position = adapter.findPosition(messageId);
            if (position >= 0) {
                adapter.remove(position);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return;
        }
        TextMessage content = TextMessage.obtain(text);
        MentionedInfo mentionedInfo = RongMentionManager.getInstance().onSendButtonClick();
        if (mentionedInfo != null) {
            content.setMentionedInfo(mentionedInfo);
        }
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, content), null, null, null);
    }

    @Override
    public void onImageResult(LinkedHashMap<String, Integer> selectedMedias, boolean origin) {
        for (String uri : selectedMedias.keySet()) {
            RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, ImageMessage.obtain(Uri.parse(uri))), null, null, null);
        }
    }

    @Override
    public void onLocationResult(double latitude, double longitude, String poi, Uri thumb) {
    }

    @Override
    public void onSwitchToggleClick(View v, ViewGroup inputBoard) {
    }

    @Override
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
    }

    @Override
    public void onEmoticonToggleClick(View v, ViewGroup emotionBoard) {
    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup extensionBoard) {
    }

    @Override
    public void onMenuClick(int root, int sub) {
    }

    @Override
    public void onEditTextClick(EditText editText) {
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onExtensionCollapsed() {
    }

    @Override
    public void onExtensionExpanded(int height) {
    }

    @Override
    public void onPluginClicked(IPluginModule pluginModule, int position) {
    }

    @Override
    public void onPhrasesClicked(String content, int position) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
