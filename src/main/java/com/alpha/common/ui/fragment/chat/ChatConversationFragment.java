/*
 * Extends the IM library's conversation screen and does its own setup after super.onViewCreated
 * has built the list. It adds a hidden text view as the mention card, routes portrait long presses
 * to onUserIconLongClick, and for chat rooms calls chatRoomRemoteHistory. Code that shows the card
 * must first set mentionMeMsgId, since a tap looks that id up in the message adapter.
 */
package com.alpha.common.ui.fragment.chat;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * The app's conversation screen (chat rooms, banker rooms, private chats): the IM conversation
 * with an "@ mentions you" card over the list, a hook for long presses on a sender's portrait and
 * one for a room's history once the room is shown.
 */
public class ChatConversationFragment extends ConversationFragment {
    protected final Gson gson = new Gson();
    protected View mentionMeCard;
    protected TextView mentionMeText;
    /** Id of the message that mentions the user, while the card shows. */
    protected int mentionMeMsgId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mentionMeText = new TextView(requireContext());
        // The card is the text view itself, so showing or hiding mentionMeCard does the same to
        // mentionMeText.
        mentionMeCard = mentionMeText;
        mentionMeCard.setVisibility(View.GONE);
        // A tap scrolls to the message that mentions the user and hides the card.
        mentionMeCard.setOnClickListener(v -> {
            MessageListAdapter adapter = getMessageAdapter();
            // A negative position means the message is not in the loaded list; the card then only
            // hides.
            int position = adapter.findPosition(mentionMeMsgId);
            if (position >= 0) {
                mList.setSelection(position);
            }
            mentionMeCard.setVisibility(View.GONE);
        });
        ((ViewGroup) view).addView(mentionMeCard, 0);
        getMessageAdapter().setOnPortraitLongClickListener(message ->
                onUserIconLongClick(message.getConversationType(), message.getUserInfo(), message.getTargetId(), message.getContent()));
        if (getConversationType() == Conversation.ConversationType.CHATROOM) {
            chatRoomRemoteHistory();
        }
    }

    /**
     * Called once the room's conversation is shown; chat rooms keep no history on this side, so
     * rooms add their own notices here.
     */
    public void chatRoomRemoteHistory() {
    }

    public void onUserIconLongClick(Conversation.ConversationType conversationType, UserInfo userInfo, String targetId, MessageContent messageContent) {
    }
}
