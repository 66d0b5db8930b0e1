package com.alpha.common.ui.fragment.chat;

import io.reactivex.rxjava3.core.Observable;

import app.adapter.RongConversationAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alpha.common.ui.activity.chat.PrivateChatActivity;
import com.alpha.expansion.iMlib.CustomizeMessage;
import com.alpha.expansion.iMlib.message.RedPacketMessage;
import com.alpha.expansion.iMlib.message.StickerMessage;
import com.alpha.expansion.util.ChatRoomUtil;
import com.alpha.origin.entity.chat.ChatMessageExtra;
import com.alpha.origin.entity.chat.ChatMessageInfo;
import com.alpha.origin.entity.chat.ChatMessageRequest;
import com.alpha.origin.entity.chat.ChatUserInfo;
import com.alpha.origin.entity.chat.StickerChatExtra;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.base.PrefKeys;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.util.DeviceUtils2;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Conversation list that filters incoming messages by the "type" field in their JSON extra and
 * fills titles and icons from the user data stored in the last message's extra.
 */
public class ChatConversationListFragment extends io.rong.imkit.fragment.ConversationListFragment {

    private RongConversationAdapter conversationAdapter;
    private final Gson gson = new GsonBuilder().create();

    private boolean privateType = false;
    /**
     * Shared between the nested callbacks of the "100" handling. It is true only while the
     * conversation's latest message is the one looked up by UID, and it is reset to false after
     * each use.
     */
    private boolean readPending;

    /**
     * The Integer is only the tick from scheduleRefresh and is ignored. The refresh is skipped
     * until onResolveAdapter has created the adapter.
     */
    private void restoreIfReady(Integer integer) throws Throwable {
        if (conversationAdapter != null) {
            onRestoreUI();
        }
    }

    /**
     * privateType is passed through the "type" argument so that it survives re-creation of the
     * fragment. onCreate reads it back.
     */
    public static ChatConversationListFragment newInstance(boolean privateType) {
        ChatConversationListFragment fragment = new ChatConversationListFragment();
        Bundle args = new Bundle();
        args.putBoolean("type", privateType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every branch sets the PRIVATE query parameter to "false". Only the last branch, reached when
     * privateType is false and none of the three DeviceUtils2 checks match, also adds CHATROOM as
     * "true". The activity must be attached, because requireActivity is called here.
     */
    private void updateConversationListUri() {
        Uri uri = privateType
                ? Uri.parse("rong://" + requireActivity().getApplicationInfo().packageName)
                .buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .build()
                : (DeviceUtils2.isVGolden(requireActivity())
                || DeviceUtils2.isVWhiteBlue(requireActivity())
                || DeviceUtils2.isDf(requireActivity()))
                ? Uri.parse("rong://" + requireActivity().getApplicationInfo().packageName)
                .buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .build()
                : Uri.parse("rong://" + requireActivity().getApplicationInfo().packageName)
                .buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.CHATROOM.getName(), "true")
                .build();
                
        // setUri must run before onRestoreUI so that the restore uses the new conversation filter.
        setUri(uri);
        onRestoreUI();
    }


    @SuppressLint("CheckResult")
    public void scheduleRefresh() {
        // Waits one second on the IO scheduler, then calls restoreIfReady on the main thread. The
        // returned subscription is not kept, so a pending refresh is not cancelled when the
        // fragment goes away.
        Observable.just(1)
                .delay(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::restoreIfReady);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no arguments are present, privateType stays false.
        if (getArguments() != null) {
            privateType = getArguments().getBoolean("type", false);
        }
    }

    @Override
    public void onEventMainThread(final Event.OnReceiveMessageEvent event) {
        // Events with no message or no content are left to the base class unchanged.
        if (event == null || event.getMessage() == null || event.getMessage().getContent() == null) {
            super.onEventMainThread(event);
            return;
        }

        // CustomizeMessage content is dropped here and never passed to the base class, so it never
        // updates the list.
        if (event.getMessage().getContent() instanceof CustomizeMessage) {
            return;
        }

        // Only TextMessage content is filtered by its extra. Every other content type goes
        // straight to the base class.
        if (event.getMessage().getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) event.getMessage().getContent();
            String extra = textMessage.getExtra();
            if (!TextUtils.isEmpty(extra)) {
                try {
                    JSONObject jsonObject = new JSONObject(extra);
                    if (jsonObject.has("type")) {
                        String type = jsonObject.getString("type");
                        // These message types are consumed here and never reach the list
                        switch (type) {
                            case "01":
                                return;
                            case "02":
                                return;
                            case "03":
                                return;
                            case "04":
                                return;
                            case "05":
                                return;
                            case "06":
                                return;
                            case "07":
                                return;
                            case "09":
                                return;
                            case "11":
                                return;
                            case "13":
                                return;
                            case "14":
                                return;
                            case "16":
                                return;
                            case "20":
                                return;
                            case "22":
                                return;
                            // Only "100" has a handler here. Its extra is parsed as a
                            // ChatMessageRequest, and the message with that UID is looked up. The
                            // event itself is never forwarded to the base class, because the case
                            // ends in break and not in a call to super. Nothing happens if the
                            // adapter does not exist yet.
                            case "100":
                                if (conversationAdapter != null) {
                                    try {
                                        ChatMessageRequest chatMessageRequest =
                                                gson.fromJson(extra, ChatMessageRequest.class);

                                        RongIMClient.getInstance().getMessageByUid(chatMessageRequest.getMessageUId(), new RongIMClient.ResultCallback<Message>() {

                                            @Override
                                            public void onSuccess(Message message) {
                                                if (message != null) {
                                                    // Position is resolved from the incoming event's
                                                    // conversation, not from the looked-up message. The
                                                    // bounds check guards against a conversation that is
                                                    // not in the list.
                                                    final int position = conversationAdapter.findPosition(event.getMessage().getConversationType(), event.getMessage().getTargetId());
                                                    if (position > -1 && position < conversationAdapter.getCount()) {
                                                        readPending = false;
                                                        // The looked-up message is marked read only when it
                                                        // is the conversation's latest message. In that case
                                                        // readPending tells the inner callback to count it
                                                        // and to move the preview on to another message.
                                                        if (conversationAdapter.getItem(position) != null && conversationAdapter.getItem(position).getLatestMessageId() == message.getMessageId()) {
                                                            readPending = true;
                                                            message.getReceivedStatus().setRead();
                                                            RongIM.getInstance().setMessageReceivedStatus(message.getMessageId(), message.getReceivedStatus(), null);

                                                        }
                                                        // Fetch size is the unread count when that count is
                                                        // above 1, otherwise 4. For example, 7 unread
                                                        // fetches 7, while 0 or 1 unread fetches 4.
                                                        RongIM.getInstance().getLatestMessages(event.getMessage().getConversationType(), event.getMessage().getTargetId(), conversationAdapter.getItem(position).getUnReadMessageCount() > 1 ? conversationAdapter.getItem(position).getUnReadMessageCount() : 4, new RongIMClient.ResultCallback<List<Message>>() {
                                                            @Override
                                                            public void onSuccess(List<Message> messages) {
                                                                // count adds one for each fetched message whose UID
                                                                // equals the request UID. It adds one more when the
                                                                // scan reaches the looked-up message while
                                                                // readPending is set. The loop stops at that
                                                                // message, so only the entries before it and the
                                                                // message itself are counted.
                                                                int count = 0;
                                                                if (messages != null) {
                                                                    for (int i = 0; i < messages.size(); i++) {
                                                                        if (chatMessageRequest.getMessageUId().equals(messages.get(i).getUId())) {
                                                                            count += 1;
                                                                        }
                                                                        if (message.getMessageId() == messages.get(i).getMessageId()) {
                                                                            if (readPending) {
                                                                                count += 1;
                                                                            }

                                                                            // When the looked-up message was the latest one, the
                                                                            // entry right after it in the fetched list becomes
                                                                            // the conversation preview. If it is the last entry,
                                                                            // the preview is not changed.
                                                                            if (i + 1 < messages.size() && readPending) {
                                                                                conversationAdapter.getItem(position).updateConversation(RongIM.getInstance().getApplicationContext(), messages.get(i + 1), false);
                                                                            }

                                                                            // Unread count never goes below zero. For example, 3
                                                                            // unread with count 2 gives 1. With 1 unread and
                                                                            // count 2, the count drops by just 1 to 0. With 0
                                                                            // unread, it stays at 0.
                                                                            if (conversationAdapter.getItem(position).getUnReadMessageCount() >= count) {
                                                                                conversationAdapter.getItem(position).setUnReadMessageCount(conversationAdapter.getItem(position).getUnReadMessageCount() - (count));
                                                                            } else if (conversationAdapter.getItem(position).getUnReadMessageCount() > 0) {
                                                                                conversationAdapter.getItem(position).setUnReadMessageCount(conversationAdapter.getItem(position).getUnReadMessageCount() - 1);
                                                                            }
                                                                            conversationAdapter.notifyDataSetChanged();
                                                                            readPending = false;
                                                                            break;
                                                                        }
                                                                    }


                                                                }
                                                            }

                                                            @Override
                                                            public void onError(RongIMClient.ErrorCode errorCode) {

                                                            }
                                                        });

                                                    }

                                                }
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {

                                            }
                                        });
                                    } catch (com.google.gson.JsonSyntaxException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case "101":
                                return;
                            case "104":
                                return;
                            case "105":
                                return;
                            case "110":
                                return;
                            // Unlisted type values are handled by the base class as normal
                            // messages.
                            default:
                                super.onEventMainThread(event);
                                break;
                        }
                    } else {
                        super.onEventMainThread(event);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    super.onEventMainThread(event);
                }
            } else {
                super.onEventMainThread(event);
            }
        } else {
            super.onEventMainThread(event);
        }
    }

    /**
     * The adapter is stored here, and restoreIfReady and the "100" handling depend on it.
     * privateType selects the two-argument adapter constructor.
     */
    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        if (privateType) {
            conversationAdapter = new RongConversationAdapter(context, true);
        } else {
            conversationAdapter = new RongConversationAdapter(context);
        }

        conversationAdapter.setActionListener(new RongConversationAdapter.ConversationActionListener() {
            @Override
            public void onConversationClicked(int position, Conversation.ConversationType type, String targetId) {
                // Unread status is cleared for the PRIVATE conversation with this target whatever
                // the clicked type is. Then the conversation of the clicked type is removed. Both
                // results are ignored.
                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE,
                        targetId,
                        new RongIMClient.ResultCallback<Boolean>() {

                            @Override
                            public void onSuccess(Boolean aBoolean) {
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });

                RongIM.getInstance().removeConversation(type, targetId, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
            }

            @Override
            public void onConversationOpened(int position,
                                             String targetId,
                                             String title,
                                             Uri avatar,
                                             MessageContent lastMessageContent,
                                             String senderUserId,
                                             Conversation.ConversationType conversationType) {
                // Opening a chat room conversation only finishes the host activity, and no chat
                // screen is started.
                if (Conversation.ConversationType.CHATROOM == conversationType) {
                    requireActivity().finish();
                    return;
                }
                // value stays null, and code stays "", when there is no last message, when its
                // extra is empty, or when its type is not one of the five handled.
                String value = null, code = "";
                if (lastMessageContent != null) {

                    // Current user id comes from userIdPref, then from fallbackUserIdPref, and
                    // otherwise is "". An empty id never matches a non-empty sender.
                    String currentUserId;
                    try {
                        if (!TextUtils.isEmpty(PrefKeys.userIdPref.load(requireActivity()))) {
                            currentUserId = PrefKeys.userIdPref.load(requireActivity());
                        } else if (!TextUtils.isEmpty(PrefKeys.fallbackUserId.load(requireActivity()))) {
                            currentUserId = PrefKeys.fallbackUserId.load(requireActivity());
                        } else {
                            currentUserId = "";
                        }
                        // If the current user sent the last message, the peer's level icon and
                        // code come from the receive user in the extra. Otherwise they come from
                        // the sender-side fields at the top of the extra.
                        if (currentUserId.equals(senderUserId)) {
                            if (lastMessageContent instanceof TextMessage) {
                                String extra = ((TextMessage) lastMessageContent).getExtra();
                                if (TextUtils.isEmpty(extra)) {
                                } else {
                                    ChatMessageExtra chatMessageExtra =
                                            gson.fromJson(extra,
                                                    ChatMessageExtra.class);
                                    if (chatMessageExtra != null && chatMessageExtra.getReceiveUser() != null) {
                                        value = chatMessageExtra.getReceiveUser().getUserLevelIcon();
                                        code = chatMessageExtra.getReceiveUser().getUserCode();

                                    } else {
                                        value = "";
                                        code = "";
                                    }
                                }
                            } else if (lastMessageContent instanceof VoiceMessage) {
                                String extra = ((VoiceMessage) lastMessageContent).getExtra();
                                if (TextUtils.isEmpty(extra)) {
                                } else {
                                    ChatMessageExtra chatMessageExtra =
                                            gson.fromJson(extra,
                                                    ChatMessageExtra.class);
                                    if (chatMessageExtra != null && chatMessageExtra.getReceiveUser() != null) {
                                        value = chatMessageExtra.getReceiveUser().getUserLevelIcon();
                                        code = chatMessageExtra.getReceiveUser().getUserCode();
                                    } else {
                                        value = "";
                                        code = "";
                                    }
                                }
                            } else if (lastMessageContent instanceof ImageMessage) {
                                String extra = ((ImageMessage) lastMessageContent).getExtra();
                                if (TextUtils.isEmpty(extra)) {
                                } else {
                                    ChatMessageExtra chatMessageExtra =
                                            gson.fromJson(extra,
                                                    ChatMessageExtra.class);
                                    if (chatMessageExtra != null && chatMessageExtra.getReceiveUser() != null) {
                                        value = chatMessageExtra.getReceiveUser().getUserLevelIcon();
                                        code = chatMessageExtra.getReceiveUser().getUserCode();
                                    } else {
                                        value = "";
                                        code = "";
                                    }
                                }
                            } else if (lastMessageContent instanceof RedPacketMessage) {
                                String extra = ((RedPacketMessage) lastMessageContent).getExtra();
                                if (TextUtils.isEmpty(extra)) {
                                } else {
                                    ChatMessageInfo chatMessageInfo =
                                            gson.fromJson(extra,
                                                    ChatMessageInfo.class);
                                    if (chatMessageInfo != null && chatMessageInfo.getReceiveUser() != null) {
                                        value = chatMessageInfo.getReceiveUser().getUserLevelIcon();
                                        code = chatMessageInfo.getReceiveUser().getUserCode();
                                    } else {
                                        value = "";
                                        code = "";
                                    }
                                }
                            } else if (lastMessageContent instanceof StickerMessage) {
                                String extra = ((StickerMessage) lastMessageContent).getExtra();
                                if (TextUtils.isEmpty(extra)) {
                                } else {
                                    StickerChatExtra stickerMessageInfo =
                                            gson.fromJson(extra,
                                                    StickerChatExtra.class);
                                    if (stickerMessageInfo != null && stickerMessageInfo.getReceiveUser() != null) {
                                        value = stickerMessageInfo.getReceiveUser().getUserLevelIcon();
                                        code = stickerMessageInfo.getReceiveUser().getUserCode();
                                    } else {
                                        value = "";
                                        code = "";
                                    }
                                }
                            } else {
                                code = "";
                            }
                        } else {
                            if (lastMessageContent instanceof TextMessage) {
                                String extra = ((TextMessage) lastMessageContent).getExtra();
                                if (!TextUtils.isEmpty(extra)) {
                                    ChatMessageExtra chatMessageExtra =
                                            gson.fromJson(extra,
                                                    ChatMessageExtra.class);
                                    if (chatMessageExtra != null) {
                                        value = chatMessageExtra.getSendUserLevelIcon();
                                        code = chatMessageExtra.getUserCode();
                                    } else {
                                        code = "";
                                    }
                                } else {
                                    code = "";
                                }
                            } else if (lastMessageContent instanceof VoiceMessage) {
                                String extra = ((VoiceMessage) lastMessageContent).getExtra();
                                if (!TextUtils.isEmpty(extra)) {
                                    ChatMessageExtra chatMessageExtra =
                                            gson.fromJson(extra,
                                                    ChatMessageExtra.class);
                                    if (chatMessageExtra != null) {
                                        value = chatMessageExtra.getSendUserLevelIcon();
                                        code = chatMessageExtra.getUserCode();
                                    } else {
                                        code = "";
                                    }
                                } else {
                                    code = "";
                                }
                            } else if (lastMessageContent instanceof ImageMessage) {
                                String extra = ((ImageMessage) lastMessageContent).getExtra();
                                if (!TextUtils.isEmpty(extra)) {
                                    ChatMessageExtra chatMessageExtra =
                                            gson.fromJson(extra,
                                                    ChatMessageExtra.class);
                                    if (chatMessageExtra != null) {
                                        value = chatMessageExtra.getSendUserLevelIcon();
                                        code = chatMessageExtra.getUserCode();
                                    } else {
                                        code = "";
                                    }
                                } else {
                                    code = "";
                                }
                            } else if (lastMessageContent instanceof RedPacketMessage) {
                                String extra = ((RedPacketMessage) lastMessageContent).getExtra();
                                if (!TextUtils.isEmpty(extra)) {
                                    ChatMessageInfo chatMessageInfo =
                                            gson.fromJson(extra,
                                                    ChatMessageInfo.class);
                                    if (chatMessageInfo != null) {
                                        value = chatMessageInfo.getSendUserLevelIcon();
                                        code = chatMessageInfo.getUserCode();
                                    } else {
                                        code = "";
                                    }
                                } else {
                                    code = "";
                                }
                            } else if (lastMessageContent instanceof StickerMessage) {
                                String extra = ((StickerMessage) lastMessageContent).getExtra();
                                if (!TextUtils.isEmpty(extra)) {
                                    StickerChatExtra stickerMessageInfo =
                                            gson.fromJson(extra,
                                                    StickerChatExtra.class);
                                    if (stickerMessageInfo != null) {
                                        value = stickerMessageInfo.getSendUserLevelIcon();
                                        code = stickerMessageInfo.getUserCode();
                                    } else {
                                        code = "";
                                    }
                                } else {
                                    code = "";
                                }
                            } else {
                                code = "";
                            }
                        }
                    } catch (com.google.gson.JsonSyntaxException e) {
                        e.printStackTrace();
                        code = "";
                    }
                }
                // Keys passed to PrivateChatActivity. "rates" is always empty, and "pic" is ""
                // when there is no avatar.
                Bundle bundle = new Bundle();
                bundle.putString("targetId", targetId);
                bundle.putString("name", title);
                bundle.putString("pic", avatar != null ? avatar.toString() : "");
                bundle.putString("value", value);
                bundle.putString("code", code);
                bundle.putString("rates", "");
                Intent intent = new Intent(context, PrivateChatActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // Applied right after startActivity so that the custom transition replaces the
                // default one for this launch.
                requireActivity().overridePendingTransition(
                        R.anim.enter_anim,
                        R.anim.exit_anim);
            }
        });
        return conversationAdapter;
    }

    @Override
    public void onUIConversationCreated(UIConversation uiConversation) {
        super.onUIConversationCreated(uiConversation);
        MessageContent messageContent = uiConversation.getMessageContent();
        // Chat room conversations are always pinned to the top.
        if (Conversation.ConversationType.CHATROOM == uiConversation.getConversationType()) {
            uiConversation.setTop(true);
        }
        // Title and icon rewriting applies only to PRIVATE conversations whose last message has
        // content and a known sender.
        if (uiConversation.getConversationType() == Conversation.ConversationType.PRIVATE && messageContent != null) {
            if (!TextUtils.isEmpty(uiConversation.getConversationSenderId())) {
                String currentUserId;
                if (!TextUtils.isEmpty(PrefKeys.userIdPref.load(requireActivity()))) {
                    currentUserId = PrefKeys.userIdPref.load(requireActivity());
                } else if (!TextUtils.isEmpty(PrefKeys.fallbackUserId.load(requireActivity()))) {
                    currentUserId = PrefKeys.fallbackUserId.load(requireActivity());
                } else {
                    currentUserId = "";
                }
                // When the current user sent the last message, the conversation shows the receive
                // user from the extra, and the target id is switched to that user's id. Only the
                // voice branch masks the name through ChatRoomUtil and skips a null id.
                if (currentUserId.equals(uiConversation.getConversationSenderId())) {
                    try {
                        if (messageContent instanceof TextMessage) {
                            String extra = ((TextMessage) messageContent).getExtra();
                            if (!TextUtils.isEmpty(extra)) {
                                ChatMessageExtra chatMessageExtra =
                                        gson.fromJson(extra,
                                                ChatMessageExtra.class);
                                if (chatMessageExtra != null
                                        && chatMessageExtra.getReceiveUser() != null) {
                                    ChatUserInfo currentUserInfo = chatMessageExtra.getReceiveUser();
                                    // An empty portrait keeps the existing icon, while the title
                                    // is replaced even if the name is null.
                                    if (!TextUtils.isEmpty(currentUserInfo.getPortrait())) {
                                        uiConversation.setIconUrl(Uri.parse(currentUserInfo.getPortrait()));
                                    }
                                    uiConversation.setUIConversationTitle(currentUserInfo.getName());
                                    uiConversation.setConversationTargetId(currentUserInfo.getId());
                                }
                            }
                        } else if (messageContent instanceof VoiceMessage) {
                            String extra = ((VoiceMessage) messageContent).getExtra();
                            if (!TextUtils.isEmpty(extra)) {
                                ChatMessageExtra chatMessageExtra =
                                        gson.fromJson(extra, ChatMessageExtra.class);
                                if (chatMessageExtra != null
                                        && chatMessageExtra.getReceiveUser() != null) {
                                    ChatUserInfo currentUserInfo = chatMessageExtra.getReceiveUser();
                                    if (!TextUtils.isEmpty(currentUserInfo.getPortrait())) {
                                        uiConversation.setIconUrl(Uri.parse(currentUserInfo.getPortrait()));
                                    }
                                    uiConversation.setUIConversationTitle(ChatRoomUtil.maskOrFallback(currentUserInfo.getName(),
                                            currentUserInfo.getUserCode()));
                                    if (currentUserInfo.getId() != null) {
                                        uiConversation.setConversationTargetId(currentUserInfo.getId());
                                    }
                                }
                            }
                        } else if (messageContent instanceof ImageMessage) {
                            String extra = ((ImageMessage) messageContent).getExtra();
                            if (!TextUtils.isEmpty(extra)) {
                                ChatMessageExtra chatMessageExtra =
                                        gson.fromJson(extra, ChatMessageExtra.class);
                                if (chatMessageExtra != null
                                        && chatMessageExtra.getReceiveUser() != null) {
                                    ChatUserInfo currentUserInfo = chatMessageExtra.getReceiveUser();
                                    if (!TextUtils.isEmpty(currentUserInfo.getPortrait())) {
                                        uiConversation.setIconUrl(Uri.parse(currentUserInfo.getPortrait()));
                                    }
                                    uiConversation.setUIConversationTitle(currentUserInfo.getName());
                                    uiConversation.setConversationTargetId(currentUserInfo.getId());
                                }
                            }
                        } else if (messageContent instanceof RedPacketMessage) {
                            String extra = ((RedPacketMessage) messageContent).getExtra();
                            if (!TextUtils.isEmpty(extra)) {
                                ChatMessageInfo chatMessageInfo =
                                        gson.fromJson(extra, ChatMessageInfo.class);
                                if (chatMessageInfo != null
                                        && chatMessageInfo.getReceiveUser() != null) {
                                    ChatUserInfo currentUserInfo = chatMessageInfo.getReceiveUser();
                                    if (!TextUtils.isEmpty(currentUserInfo.getPortrait())) {
                                        uiConversation.setIconUrl(Uri.parse(currentUserInfo.getPortrait()));
                                    }
                                    uiConversation.setUIConversationTitle(currentUserInfo.getName());
                                    uiConversation.setConversationTargetId(currentUserInfo.getId());
                                }
                            }
                        }else if (messageContent instanceof StickerMessage) {
                            String extra = ((StickerMessage) messageContent).getExtra();
                            if (!TextUtils.isEmpty(extra)) {
                                StickerChatExtra stickerMessageInfo =
                                        gson.fromJson(extra, StickerChatExtra.class);
                                if (stickerMessageInfo != null
                                        && stickerMessageInfo.getReceiveUser() != null) {
                                    ChatUserInfo currentUserInfo = stickerMessageInfo.getReceiveUser();
                                    if (!TextUtils.isEmpty(currentUserInfo.getPortrait())) {
                                        uiConversation.setIconUrl(Uri.parse(currentUserInfo.getPortrait()));
                                    }
                                    uiConversation.setUIConversationTitle(currentUserInfo.getName());
                                    uiConversation.setConversationTargetId(currentUserInfo.getId());
                                }
                            }
                        }
                    } catch (com.google.gson.JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    // When someone else sent the last message, the conversation shows the sender
                    // user, and the target id is left unchanged. Here red packet and sticker
                    // extras are read as ChatMessageExtra as well.
                    try {
                        if (messageContent instanceof TextMessage) {
                            String extra = ((TextMessage) messageContent).getExtra();
                            if (!TextUtils.isEmpty(extra)) {
                                ChatMessageExtra chatMessageExtra =
                                        gson.fromJson(extra, ChatMessageExtra.class);
                                if (chatMessageExtra != null
                                        && chatMessageExtra.getSenderUser() != null) {
                                    ChatUserInfo currentUserInfo = chatMessageExtra.getSenderUser();
                                    if (!TextUtils.isEmpty(currentUserInfo.getPortrait())) {
                                        uiConversation.setIconUrl(Uri.parse(currentUserInfo.getPortrait()));
                                    }
                                    uiConversation.setUIConversationTitle(currentUserInfo.getName());
                                }
                            }
                        } else if (messageContent instanceof VoiceMessage) {
                            String extra = ((VoiceMessage) messageContent).getExtra();
                            if (!TextUtils.isEmpty(extra)) {
                                ChatMessageExtra chatMessageExtra =
                                        gson.fromJson(extra, ChatMessageExtra.class);
                                if (chatMessageExtra != null
                                        && chatMessageExtra.getSenderUser() != null) {
                                    ChatUserInfo currentUserInfo = chatMessageExtra.getSenderUser();
                                    if (!TextUtils.isEmpty(currentUserInfo.getPortrait())) {
                                        uiConversation.setIconUrl(Uri.parse(currentUserInfo.getPortrait()));
                                    }
                                    uiConversation.setUIConversationTitle(currentUserInfo.getName());
                                }
                            }
                        } else if (messageContent instanceof ImageMessage) {
                            String extra = ((ImageMessage) messageContent).getExtra();
                            if (!TextUtils.isEmpty(extra)) {
                                ChatMessageExtra chatMessageExtra =
                                        gson.fromJson(extra, ChatMessageExtra.class);
                                if (chatMessageExtra != null
                                        && chatMessageExtra.getSenderUser() != null) {
                                    ChatUserInfo currentUserInfo = chatMessageExtra.getSenderUser();
                                    if (!TextUtils.isEmpty(currentUserInfo.getPortrait())) {
                                        uiConversation.setIconUrl(Uri.parse(currentUserInfo.getPortrait()));
                                    }
                                    uiConversation.setUIConversationTitle(currentUserInfo.getName());
                                }
                            }
                        } else if (messageContent instanceof RedPacketMessage) {
                            String extra = ((RedPacketMessage) messageContent).getExtra();
                            if (!TextUtils.isEmpty(extra)) {
                                ChatMessageExtra chatMessageExtra =
                                        gson.fromJson(extra, ChatMessageExtra.class);
                                if (chatMessageExtra != null
                                        && chatMessageExtra.getSenderUser() != null) {
                                    ChatUserInfo currentUserInfo = chatMessageExtra.getSenderUser();
                                    if (!TextUtils.isEmpty(currentUserInfo.getPortrait())) {
                                        uiConversation.setIconUrl(Uri.parse(currentUserInfo.getPortrait()));
                                    }
                                    uiConversation.setUIConversationTitle(currentUserInfo.getName());
                                }
                            }
                        } else if (messageContent instanceof StickerMessage) {
                            String extra = ((StickerMessage) messageContent).getExtra();
                            if (!TextUtils.isEmpty(extra)) {
                                ChatMessageExtra chatMessageExtra =
                                        gson.fromJson(extra, ChatMessageExtra.class);
                                if (chatMessageExtra != null
                                        && chatMessageExtra.getSenderUser() != null) {
                                    ChatUserInfo currentUserInfo = chatMessageExtra.getSenderUser();
                                    if (!TextUtils.isEmpty(currentUserInfo.getPortrait())) {
                                        uiConversation.setIconUrl(Uri.parse(currentUserInfo.getPortrait()));
                                    }
                                    uiConversation.setUIConversationTitle(currentUserInfo.getName());
                                }
                            }
                        }
                    } catch (com.google.gson.JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // This runs last, so it overrides any title and icon set above. It applies only when the
        // embedded UserInfo has a name and a user id and that id equals the conversation target
        // id.
        if (uiConversation.getMessageContent() != null && uiConversation.getMessageContent().getUserInfo() != null) {
            final UserInfo userInfo = uiConversation.getMessageContent().getUserInfo();
            if (!TextUtils.isEmpty(userInfo.getName())
                    && !TextUtils.isEmpty(userInfo.getUserId())
                    && !TextUtils.isEmpty(uiConversation.getConversationTargetId())
                    && userInfo.getUserId().equals(uiConversation.getConversationTargetId())) {
                if (userInfo.getName() != null) {
                    uiConversation.setUIConversationTitle(userInfo.getName());
                }
                if (userInfo.getPortraitUri() != null) {
                    uiConversation.setIconUrl(userInfo.getPortraitUri());
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The URI is set after the base view setup, because updateConversationListUri calls
        // onRestoreUI, which needs the view to exist.
        updateConversationListUri();
    }
}
