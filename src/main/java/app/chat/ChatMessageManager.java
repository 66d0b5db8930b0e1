/*
 * Runs the app's side of the RongIM chat kit: connecting with a token, swapping in custom
 * extension modules, installing a conversation template, a send listener and a custom long-press
 * menu, and sending recall messages. connectAndInit is the entry point: it connects, and only
 * after the connection completes does it run initialize and then the caller's callback. The
 * long-press actions (copy, recall, recall notice, ban) appear through filters that read the
 * current activity from ActivityHolder and the managePermission preference, where only the value
 * "1" enables management actions. Outgoing recall and voice messages carry a JSON extra describing
 * the sender, their login state and, in private chats, the receiver.
 */
package app.chat;

import com.alpha.book.R;

import app.helper.BrowserLauncher;

import io.reactivex.rxjava3.disposables.Disposable;

import callback.InitCallback;
import callback.JoinCallback;
import callback.QuitCallback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alpha.common.ui.activity.banker.GrabBankerRoomActivity;
import com.alpha.common.ui.activity.chat.ChatRoomActivity;
import com.alpha.common.ui.activity.chat.PrivateChatActivity;
import com.alpha.expansion.iMlib.RongConnectionManager;
import com.alpha.expansion.iMlib.UserInfoHelper;
import com.alpha.expansion.iMlib.message.StickerMessage;
import com.alpha.expansion.util.ChatRoomUtil;
import com.alpha.origin.entity.chat.ChatMessageExtra;
import com.alpha.origin.entity.chat.StickerChatExtra;
import com.alpha.origin.entity.chat.ChatUserInfo;
import com.alpha.origin.entity.chat.ChatMessageRequest;
import com.alpha.origin.network.ApiClient;
import com.google.gson.Gson;

import app.base.BaseObserver;
import app.base.ActivityHolder;
import app.base.PrefKeys;

import app.chat.provider.ReceiveMessageListenerImpl;
import app.chat.provider.ConversationTemplate;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Iterator;
import java.util.List;

import chat.extension.ChatExtensionModule;
import chat.extension.ChatMessageExtension;

import app.util.HeaderBuilder;
import app.util.PrefsUtil;
import app.util.ToastUtils;


import app.balance.request.BanUserRequest;

import app.model.ApiResponse;

public class ChatMessageManager implements RongIM.UserInfoProvider, RongIM.OnSendMessageListener {

    /**
     * Holder-class idiom: INSTANCE is built when InstanceHolder is first loaded, which happens on
     * the first getInstance call.
     */
    private static final class InstanceHolder {
        private static final ChatMessageManager INSTANCE = new ChatMessageManager();

        static ChatMessageManager get() {
            return INSTANCE;
        }
    }

    /**
     * Guards ensureExtensionsReplaced so the module swap runs at most once for this instance; it
     * is set to true even when no default module was found.
     */
    private boolean initialized = false;

    public static ChatMessageManager getInstance() {
        return InstanceHolder.get();
    }

    public ChatMessageManager() {

    }

    /**
     * Swaps the kit's DefaultExtensionModule for ChatExtensionModule plus ChatMessageExtension.
     * Only the first DefaultExtensionModule in the list is removed, and if the list is null or
     * holds none, nothing is unregistered or registered.
     */
    private void replaceDefaultExtensionModule() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();

        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                ChatExtensionModule voipModule = new ChatExtensionModule();
                RongExtensionManager.getInstance().registerExtensionModule(voipModule);
                RongExtensionManager.getInstance().registerExtensionModule(new ChatMessageExtension());
            }
        }
    }

    /**
     * Passes the room id, count and callback straight to RongConnectionManager.joinRoom; nothing
     * else happens here.
     */
    public void fetchChatRoomHistory(String roomId, int num, JoinCallback callback) {
        RongConnectionManager.getInstance().joinRoom(roomId, num, callback);
    }

    /**
     * Runs only after a successful connect: it registers this object as the send listener so
     * onSend can attach extras to voice messages, installs the custom conversation template and
     * rebuilds the long-press menu.
     */
    private void initialize() {
        RongContext.getInstance().setOnSendMessageListener(this);

        RongContext.getInstance().registerConversationTemplate(new ConversationTemplate());

        // 注册长按item自定义事件
        registerLongClickActions();
    }

    private void registerLongClickActions() {
        // Empties the list returned by the manager, then adds four actions; each listener returns
        // true, and its showFilter decides whether it appears for a message.
        List<MessageItemLongClickAction> allChatLongClickActions = RongMessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions();
        if (allChatLongClickActions != null && allChatLongClickActions.size() > 0) {
            Iterator<MessageItemLongClickAction> iterator = allChatLongClickActions.iterator();
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
        //复制文本消息
        MessageItemLongClickAction copyTextMessageAction = new MessageItemLongClickAction.Builder()
                .titleResId(R.string.copy)
                .actionListener((context, uiMessage) -> {
                    copyTextMessage(context, uiMessage);
                    return true;
                })
                .showFilter(uiMessage -> isTextMessage(uiMessage))
                .build();
        RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(copyTextMessageAction);
        //撤回
        MessageItemLongClickAction recallMessageAction = new MessageItemLongClickAction.Builder()
                .titleResId(R.string.recall)
                .actionListener((context, uiMessage) -> {
                    // Recall visibility comes from shouldShowRecallAction: own messages in private
                    // chats and any message elsewhere, both only when managePermission is "1".
                    recallMessageAction(context,uiMessage);
                    return true;
                })
                .showFilter(uiMessage -> shouldShowRecallAction(uiMessage))
                .build();
        RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(recallMessageAction);
        //发送撤回通知
        MessageItemLongClickAction sendRecallNoticeAction = new MessageItemLongClickAction.Builder()
                .titleResId(R.string.recallNotice)
                .actionListener((context, uiMessage) -> {
                    // The recall notice resends a text message's content to the room; its filter
                    // limits it to text messages in non-private chats on ChatRoomActivity.
                    sendRecallNoticeAction(context,uiMessage);
                    return true;
                })
                .showFilter(uiMessage -> shouldShowTextAction(uiMessage))
                .build();
        RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(sendRecallNoticeAction);
        //禁言
        MessageItemLongClickAction banAction = new MessageItemLongClickAction.Builder()
                .titleResId(R.string.ban)
                .actionListener((context, uiMessage) -> {
                    // Ban is offered only for other users' messages outside private chats; see
                    // shouldShowBanAction.
                    banUserFromMessage(context, uiMessage);
                    return true;
                })
                .showFilter(uiMessage -> shouldShowBanAction(uiMessage))
                .build();
        RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(banAction);
    }

    private static boolean isTextMessage(UIMessage uiMessage) {
        return uiMessage.getMessage().getContent() instanceof TextMessage;
    }

    /**
     * Copies the text only for TextMessage content; other content is ignored, and the result is
     * true either way.
     */
    private static boolean copyTextMessage(Context context, UIMessage uiMessage) {
        if (uiMessage.getMessage().getContent() instanceof TextMessage)
            BrowserLauncher.copyToClipboard(context, ((TextMessage) uiMessage.getMessage()
                    .getContent()).getContent(), false);
        return true;
    }

    /**
     * Relies on its filter allowing only TextMessage content, because sendRecallNotification casts
     * the content to TextMessage.
     */
    private boolean sendRecallNoticeAction(Context context, UIMessage uiMessage) {
        sendRecallNotification(uiMessage.getMessage());
        return true;
    }

    /**
     * Private conversations are recalled as PRIVATE; every other conversation type is sent as
     * CHATROOM.
     */
    private boolean recallMessageAction(Context context,UIMessage uiMessage) {
        if (Conversation.ConversationType.PRIVATE.equals(uiMessage.getConversationType())) {
            sendRecallMessage(uiMessage.getMessage(), Conversation.ConversationType.PRIVATE);
        } else {
            sendRecallMessage(uiMessage.getMessage(), Conversation.ConversationType.CHATROOM);
        }
        return true;
    }

    private boolean banUserFromMessage(Context context, UIMessage uiMessage) {
        banMessageSender(context, uiMessage.getMessage());
        return true;
    }

    /**
     * Returns silently when the message, its content or the attached sender info is missing,
     * because the id to ban comes from the content's UserInfo.
     */
    private void banMessageSender(Context context, Message message) {
        if (message == null || message.getContent() == null || message.getContent().getUserInfo() == null) {
            return;
        }
        requestBanUser(context, message.getContent().getUserInfo().getUserId());
    }

    private void requestBanUser(Context context, String userId) {
        BanUserRequest request = new BanUserRequest();
        request.setBanUserId(userId);
        // Posts the ban to the base URL (passed through resolveTestUrl) with guest headers; the
        // call runs on the IO scheduler, and results come back on the main thread so the toasts
        // can show.
        ApiClient.getInstance().getService()
                .banUserSpeak(resolveTestUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context, false, false) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        ToastUtils.showMessage(R.string.banSuccess, context);
                    }

                    @Override
                    public void onFinish() {
                        // no-op
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // Prefers the server's message; an empty or null one falls back to the
                        // generic request_failed string.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showText(message, context);
                        } else {
                            ToastUtils.showMessage(R.string.request_failed, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                    }
                });
    }

    /**
     * Shows only when there is a current activity and the content is non-null. In private chats
     * the current user must be the sender and managePermission must be "1"; in any other type,
     * managePermission "1" alone is enough. Example: someone else's chat-room message with
     * permission "1" shows recall, while the same message in a private chat does not.
     */
    private static boolean shouldShowRecallAction(UIMessage uiMessage) {
        Activity act = ActivityHolder.getInstance().getActivity();
        if (act == null) {
            return false;
        }
        if (uiMessage.getMessage().getContent() == null) {
            return false;
        }
        boolean isShow = false;
        if (Conversation.ConversationType.PRIVATE.equals(uiMessage.getConversationType())) {
            boolean canActShow = !TextUtils.isEmpty(UserInfoHelper.getCurrentUserId()) && uiMessage.getContent().getUserInfo() != null && UserInfoHelper.getCurrentUserId().equals(uiMessage.getContent().getUserInfo().getUserId());
            isShow = canActShow && "1".equals(PrefKeys.managePermission.load(ActivityHolder.getInstance().getActivity()));
        } else {
            isShow = "1".equals(PrefKeys.managePermission.load(ActivityHolder.getInstance().getActivity()));
        }
        return isShow;
    }


    /**
     * Checks in this order: an activity exists, content is present, the chat is not private, the
     * message is not the current user's, managePermission is "1", and the current activity is
     * ChatRoomActivity or GrabBankerRoomActivity.
     */
    private static boolean shouldShowBanAction(UIMessage uiMessage) {
        Activity act = ActivityHolder.getInstance().getActivity();
        if (act == null) {
            return false;
        }
        if (uiMessage.getMessage().getContent() == null) {
            return false;
        }
        if (Conversation.ConversationType.PRIVATE.equals(uiMessage.getConversationType())) {
            return false;
        }
        boolean isSelfMessage = !TextUtils.isEmpty(UserInfoHelper.getCurrentUserId()) && uiMessage.getContent().getUserInfo() != null && UserInfoHelper.getCurrentUserId().equals(uiMessage.getContent().getUserInfo().getUserId());
        if (isSelfMessage) {
            return false;
        }
        boolean canActShow = "1".equals(PrefKeys.managePermission.load(ActivityHolder.getInstance().getActivity()))
                && (ActivityHolder.getInstance().getActivity() instanceof ChatRoomActivity || ActivityHolder.getInstance().getActivity() instanceof GrabBankerRoomActivity);
        if (!canActShow) {
            return false;
        }
        // A non-sticker message that passed every check above always shows the action.
        if (!(uiMessage.getMessage().getContent() instanceof StickerMessage)) {
            return true;
        }
        // For stickers the extra JSON decides: a loginState of "0" hides the action and any other
        // value shows it, while an empty extra or a null parse result hides it.
        String stickerContent = ((StickerMessage) uiMessage.getContent()).getExtra();
        if (!TextUtils.isEmpty(stickerContent)) {
            Gson gson = new Gson();
            StickerChatExtra extra = gson.fromJson(stickerContent, StickerChatExtra.class);
            if (extra != null) {
                return !"0".equals(extra.getLoginState());
            }
        }
        return false;
    }

    /**
     * Requires a current activity, TextMessage content, a non-private conversation,
     * managePermission "1" and ChatRoomActivity as the current activity; unlike the ban filter,
     * GrabBankerRoomActivity does not qualify.
     */
    private static boolean shouldShowTextAction(UIMessage uiMessage) {
        Activity act = ActivityHolder.getInstance().getActivity();
        if (act == null) {
            return false;
        }
        if (uiMessage.getMessage().getContent() == null) {
            return false;
        }
        if (!(uiMessage.getMessage().getContent() instanceof TextMessage)) {
            return false;
        }
        if (Conversation.ConversationType.PRIVATE.equals(uiMessage.getConversationType())) {
            return false;
        }
        boolean isShow = false;
        isShow = "1".equals(PrefKeys.managePermission.load(ActivityHolder.getInstance().getActivity()));
        isShow = isShow && (ActivityHolder.getInstance().getActivity() instanceof ChatRoomActivity);
        return isShow;
    }


    /**
     * Pushes the current user's info to the connection manager, using the kit's application
     * context.
     */
    public void initLibrary() {
        Context context = RongIM.getInstance().getApplicationContext();
        RongConnectionManager.getInstance().updateCurrentUserInfo(context);
    }

    /**
     * The incoming-message listener is built from the current activity, so it is set only when one
     * is held. The connection's completion then triggers initAndCallback.
     */
    public void connectAndInit(String token, final InitCallback callback) {
        if (ActivityHolder.getInstance().getActivity() != null) {
            RongConnectionManager.getInstance().setMessageListener(new ReceiveMessageListenerImpl(ActivityHolder.getInstance().getActivity()));
        }
        RongConnectionManager.getInstance().connect(token, () -> initAndCallback(callback));
    }

    /**
     * initialize runs before the caller is notified, so the send listener and long-press menu are
     * already in place when onComplete fires; a null callback is allowed.
     */
    private void initAndCallback(final InitCallback callback) {
        initialize();
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Rewrites the URL only when the testHostSwitch flag is true, app_flavor contains "demobrand"
     * and the "isVg" preference is true. Example: with all three true, every "tgtest" in the URL
     * becomes "tgdemoi18ntest"; otherwise the URL comes back unchanged.
     */
    public String resolveTestUrl(Context context, String url) {
        boolean isVgBuild = context.getResources().getBoolean(R.bool.testHostSwitch) && context.getString(R.string.app_flavor).contains("demobrand");
        if (isVgBuild && PrefsUtil.getPrefs(context).getBoolean("isVg", false)) {
            return url.replace("tgtest", "tgdemoi18ntest");
        }
        return url;
    }

    /**
     * Only a successful quit calls the callback, and a null callback is tolerated; onError makes
     * no call.
     */
    public void quitChatRoom(String roomId, final QuitCallback callback) {
        RongIM.getInstance().quitChatRoom(roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Builds a copy of the original text with an extra holding a ChatMessageRequest of type "105"
     * and the original message's UId, then sends it to the original target as a CHATROOM message.
     * The content cast assumes a TextMessage.
     */
    private void sendRecallNotification(Message item) {
        TextMessage textMessage = TextMessage.obtain(((TextMessage) item.getContent()).getContent());
        ChatMessageRequest request = new ChatMessageRequest();
        request.setType("105");
        request.setMessageUId(item.getUId());
        Gson gson = new Gson();
        String jsonText = gson.toJson(request);
        textMessage.setExtra(jsonText);
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().sendMessage(Message.obtain(item.getTargetId(), Conversation.ConversationType.CHATROOM, textMessage), null, null, (IRongCallback.ISendMessageCallback) new IRongCallback.ISendMessageCallback() {
                public void onAttached(Message msg) {

                }

                public void onSuccess(Message msg) {
                }

                public void onError(Message msg, RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    /**
     * Sends an empty-text TextMessage to the same target in the given conversation type; its
     * extra, from buildExtraJson, carries type "100" and the target message's UId. Send results
     * are not acted on.
     */
    public void sendRecallMessage(final Message item, final Conversation.ConversationType type) {
        TextMessage textMessage = new TextMessage("");
        textMessage.setExtra(buildExtraJson(item, "100", item.getUId()));
        RongIM.getInstance().sendMessage(Message.obtain(item.getTargetId(), type, textMessage), (String) null, (String) null, (IRongCallback.ISendMessageCallback) new IRongCallback.ISendMessageCallback() {
            public void onAttached(Message msg) {

            }

            public void onSuccess(Message msg) {
            }

            public void onError(Message msg, RongIMClient.ErrorCode errorCode) {
            }
        });
        // The kit's own recallMessage is also called on the original message only when the
        // app_channel string contains "244".
        boolean supportThirdPartyPush = RongIM.getInstance().getApplicationContext().getString(R.string.app_channel).contains("244");
        if (supportThirdPartyPush) {
            RongIM.getInstance().recallMessage(item, "");
        }
    }

    /**
     * Returns null for every user id.
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        return null;
    }

    /**
     * Forwards the user id, token and portrait to RongConnectionManager.setUserInfo; nothing else
     * happens here.
     */
    public void showDialog(Context context, final String userId,
                           final String rongCloudToken, final String portraitUri) {

        RongConnectionManager.getInstance().setUserInfo(context, userId, rongCloudToken, portraitUri);
    }


    /**
     * Assembles the JSON extra from stored preferences. Mark type: no stored userId gives
     * kUserMarkType_UnLogin, a stored userId with isGuest gives kUserMarkType_Guest, and any other
     * case gives kUserMarkType_Login. Type and message UId are set only when non-empty, so the
     * nulls passed by onSend leave both out.
     */
    private String buildExtraJson(Message item, String messageType, String msgUid) {
        ChatMessageExtra extra = new ChatMessageExtra();
        String userLevelIcon = PrefKeys.userLevelIcon.load(RongIM.getInstance().getApplicationContext());
        if (!TextUtils.isEmpty(userLevelIcon)) {
            extra.setSendUserLevelIcon(userLevelIcon);
        }
        boolean isLogin = !TextUtils.isEmpty(PrefKeys.userId.load(RongIM.getInstance().getApplicationContext()));
        if (!isLogin) {
            extra.setkUserMarkType("kUserMarkType_UnLogin");
        } else if (PrefKeys.isGuest.load(RongIM.getInstance().getApplicationContext())) {
            extra.setkUserMarkType("kUserMarkType_Guest");
        } else {
            extra.setkUserMarkType("kUserMarkType_Login");
        }
        if (!TextUtils.isEmpty(messageType)) {
            extra.setType(messageType);
        }
        if (!TextUtils.isEmpty(msgUid)) {
            extra.setMessageUId(msgUid);
        }
        String userCode = ChatRoomUtil.maskName(PrefKeys.userCode.load(RongIM.getInstance().getApplicationContext()));
        extra.setUserCode(userCode);
        // Private messages also describe the receiver, taken from the static
        // PrivateChatActivity.chatInfo; it must be set, because its getters are called without a
        // null check.
        if (Conversation.ConversationType.PRIVATE == item.getConversationType()) {
            ChatUserInfo receiveUser = new ChatUserInfo();
            PrivateChatActivity.PrivateChatInfo userInfo = PrivateChatActivity.chatInfo;
            receiveUser.setId(userInfo.getId());
            receiveUser.setName(userInfo.getName());
            receiveUser.setPortrait(userInfo.getPortrait());
            receiveUser.setUserLevelIcon(userInfo.getUserLevelIcon());
            receiveUser.setUserCode(ChatRoomUtil.maskName(userInfo.getUserCode()));
            extra.setReceiveUser(receiveUser);
        }
        // Logged-in senders carry their profile fields, with the display name from maskOrFallback
        // over nickname and user code; without a stored userId, only the visitor id and visitor
        // name are set.
        ChatUserInfo chatUserInfo = new ChatUserInfo();
        if (!TextUtils.isEmpty(PrefKeys.userId.load(RongIM.getInstance().getApplicationContext()))) {
            chatUserInfo.setId(PrefKeys.userId.load(RongIM.getInstance().getApplicationContext()));
            String nickName = PrefKeys.nickName.load(RongIM.getInstance().getApplicationContext());
            String userUI = PrefKeys.userCode.load(RongIM.getInstance().getApplicationContext());
            chatUserInfo.setName(ChatRoomUtil.maskOrFallback(nickName, userUI));
            chatUserInfo.setPortrait(PrefKeys.portrait.load(RongIM.getInstance().getApplicationContext()));
            chatUserInfo.setUserLevelIcon(userLevelIcon);
            chatUserInfo.setUserCode(ChatRoomUtil.maskName(PrefKeys.userCode.load(RongIM.getInstance().getApplicationContext())));
            chatUserInfo.setNickName(PrefKeys.nickName.load(RongIM.getInstance().getApplicationContext()));
        } else {
            chatUserInfo.setId(PrefKeys.visitorId.load(RongIM.getInstance().getApplicationContext()));
            chatUserInfo.setName(PrefKeys.visitorName.load(RongIM.getInstance().getApplicationContext()));
        }
        chatUserInfo.setDevicePlatform("Android");
        extra.setSenderUser(chatUserInfo);
        Gson gson = new Gson();
        return gson.toJson(extra);
    }

    /**
     * Only VoiceMessage content gets the extra, and only when the application context exists;
     * every other message is returned unchanged.
     */
    @Override
    public Message onSend(Message message) {
        if (message != null && message.getContent() != null) {
            if (message.getContent() instanceof VoiceMessage
                    && RongIM.getInstance().getApplicationContext() != null) {
                ((VoiceMessage) message.getContent()).setExtra(buildExtraJson(message, null, null));
            }
        }
        return message;
    }

    /**
     * Returns false for every sent message and ignores the error code.
     */
    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode errorCode) {
        return false;
    }

    /**
     * Repeated calls do nothing once initialized is true.
     */
    public void ensureExtensionsReplaced() {
        if (!initialized) {
            replaceDefaultExtensionModule();
            initialized = true;
        }
    }

    public boolean isConnected() {
        return RongConnectionManager.getInstance().isConnected();
    }

    /**
     * Joins directly through RongIM, whereas fetchChatRoomHistory goes through
     * RongConnectionManager.
     */
    public void joinChatRoom(String liveChatId, int fetchMessageCount, RongIMClient.OperationCallback callback) {
        RongIM.getInstance().joinChatRoom(liveChatId, fetchMessageCount, callback);
    }
}
