package com.alpha.common.ui.fragment.chat;

import app.model.MessageDeletedEvent;

import org.greenrobot.eventbus.EventBus;

import android.text.TextUtils;

import com.alpha.origin.entity.chat.ChatMessageRequest;
import com.google.gson.JsonSyntaxException;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 处理撤回消息的聊天会话界面
 */
public class RecallChatFragment extends ChatConversationFragment {


    /**
     * 删除已撤回的消息
     */
    private void deleteRecalledMessage(final Message recallMessage, String messageUid) {

        Message originalMessage = null;
        //查找原消息
        for (int i = 0; i < getMessageAdapter().getCount(); i++) {
            // Stops at the first adapter item whose UId matches, whether or not the sender check
            // below passes.
            if (messageUid.equals(getMessageAdapter().getItem(i).getUId())) {
                Message candidate = getMessageAdapter().getItem(i).getMessage();
                // The original is only deleted when the recall comes from the same sender as the
                // matched message; an empty recall sender never matches, so only the recall notice
                // itself is deleted.
                if (candidate != null && !TextUtils.isEmpty(recallMessage.getSenderUserId())
                        && TextUtils.equals(candidate.getSenderUserId(), recallMessage.getSenderUserId())) {
                    originalMessage = candidate;
                }
                break;
            }
        }

        // The recall message is always at index 0; the original is added at index 1 only when
        // found, giving 1 or 2 messages.
        int messageSize = originalMessage == null ? 1 : 2;
       Message[] messages = new Message[messageSize];
        messages[0] = recallMessage;
        if (originalMessage != null) {
            messages[1] = originalMessage;
        }

        // Without a conversation type and target the remote delete cannot be addressed, so local
        // deletion is skipped as well.
        if (recallMessage.getConversationType() != null && recallMessage.getTargetId() != null) {

            int[] deleteMessageID = new int[messages.length];
            for (int i = 0; i < messages.length; i++) {
                deleteMessageID[i] = messages[i].getMessageId();
            }

            // Local deletion posts MessageDeletedEvent only on success; errors are ignored.
            RongIM.getInstance().deleteMessages(deleteMessageID, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    //发送消息已删除事件
                    EventBus.getDefault().post(new MessageDeletedEvent());
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });

            // Remote deletion is issued right away, without waiting for the local result.
            RongIM.getInstance().
                    deleteRemoteMessages(recallMessage.getConversationType(), recallMessage.getTargetId(), messages, null);
        }

    }

    /**
     * 消息收到的方法
     *
     * @param message 收到的消息实体。
     */
    @Override
    public void onEventMainThread(Message message) {
        // Text messages whose extra JSON has type "100" are recall commands: they trigger deletion
        // and are never passed to the parent for display.
        if (message.getContent() instanceof TextMessage) {
            TextMessage messageContent = (TextMessage) message.getContent();
            if (!TextUtils.isEmpty(messageContent.getExtra())) {
                try {
                    ChatMessageRequest request = gson.fromJson(messageContent.getExtra(), ChatMessageRequest.class);
                    if (request != null && !TextUtils.isEmpty(request.getType())) {
                        String type = request.getType();
                        // The hashCode check is a quick prefilter; equals decides the match.
                        if (type.hashCode() == 48625 && type.equals("100")) {
                            if (!TextUtils.isEmpty(request.getMessageUId())) {
                                deleteRecalledMessage(message, request.getMessageUId());
                            }
                            return;
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            // Text messages with empty body text are dropped here and not shown.
            TextMessage textMessage = (TextMessage) message.getContent();
            if (!TextUtils.isEmpty(textMessage.getContent())) {
                super.onEventMainThread(message);
            }
        } else {
            super.onEventMainThread(message);
        }
    }

    @Override
    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        Message message = event.getMessage();
        if (message.getContent() instanceof TextMessage) {
            TextMessage messageContent = (TextMessage) message.getContent();
            if (!TextUtils.isEmpty(messageContent.getExtra())) {
                try {
                    ChatMessageRequest request = gson.fromJson(messageContent.getExtra(), ChatMessageRequest.class);
                    if (request != null && !TextUtils.isEmpty(request.getType())) {
                        String type = request.getType();
                        // As in the Message overload, only a recall command returns early; other
                        // typed messages reach the parent.
                        if (type.hashCode() == 48625 && type.equals("100")) {
                            if (!TextUtils.isEmpty(request.getMessageUId())) {
                                deleteRecalledMessage(message, request.getMessageUId());
                            }
                            return;
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            super.onEventMainThread(event);
        } else {
            super.onEventMainThread(event);
        }
    }
}
