package app.adapter;

import app.swipe.ConversationBinder;
import app.swipe.ConversationListener;
import app.swipe.manager.ConversationStateHelper;
import app.chat.provider.ColoredConversationProvider;
import app.util.DeviceUtils2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

import io.rong.common.RLog;
import io.rong.eventbus.EventBus;
import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Conversation list built on the Rong IM adapter. It adds swipe rows and a ConversationStateHelper
 * that tracks each bound view's state.
 */
public class RongConversationAdapter extends ConversationListAdapter implements ConversationListener, ConversationBinder {
    private final Context context;
    private final LayoutInflater inflater;
    private final ConversationStateHelper boundViewHelper = new ConversationStateHelper(this);
    private final boolean useDefaultProvider;
    private ConversationActionListener actionListener;

    public RongConversationAdapter(Context context) {
        super(context);
        this.context = context;
        // This constructor always uses the provider registered for each conversation type.
        this.useDefaultProvider = false;
        inflater = LayoutInflater.from(context);
    }

    public RongConversationAdapter(Context context, boolean useDefaultProvider) {
        super(context);
        this.context = context;
        this.useDefaultProvider = useDefaultProvider;
        inflater = LayoutInflater.from(context);
    }

    public void setActionListener(ConversationActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        // The row is inflated without a parent, so the root's layout params from XML are not
        // applied.
        View result = inflater.inflate(R.layout.item_conversation_list, null);

        ConversationViewHolder viewHolder = new ConversationViewHolder();
        viewHolder.conversationContainer = findViewById(result, R.id.conversation_container);
        viewHolder.leftPortraitView = findViewById(result, R.id.left_portrait_layout);
        viewHolder.rightPortraitView = findViewById(result, R.id.right_portrait_layout);
        viewHolder.leftUnreadBadge = findViewById(result, R.id.left_unread_badge);
        viewHolder.rightUnreadBadge = findViewById(result, R.id.right_unread_badge);
        viewHolder.leftPortrait = findViewById(result, R.id.left_portrait);
        viewHolder.rightPortrait = findViewById(result, R.id.right_portrait);
        viewHolder.contentProvider = findViewById(result, R.id.content_provider);
        viewHolder.leftUnreadCount = findViewById(result, R.id.left_unread_count);
        viewHolder.rightUnreadCount = findViewById(result, R.id.right_unread_count);
        viewHolder.leftUnreadIcon = findViewById(result, R.id.left_unread_icon);
        viewHolder.rightUnreadIcon = findViewById(result, R.id.right_unread_icon);
        viewHolder.swipeLayout = findViewById(result, R.id.swipe_layout);
        viewHolder.contentClickArea = findViewById(result, R.id.content_click_area);
        viewHolder.bottomDivider = findViewById(result, R.id.bottom_divider);
        result.setTag(viewHolder);

        // The helper must see every new view so that bindState can restore the swipe state later.
        boundViewHelper.attachView(result, position);

        return result;
    }

    /**
     * The override has an empty body, so portrait clicks registered through this method are
     * ignored.
     */
    @Override
    public void setOnPortraitItemClick(ConversationListAdapter.OnPortraitItemClick listener) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindView(final View view, int position, UIConversation data) {
        final ConversationViewHolder viewHolder = (ConversationViewHolder) view.getTag();
        // Rows with no data or no provider still go through bindState, so the swipe state remains
        // consistent.
        if (data == null) {
            boundViewHelper.bindState(view, position);
            return;
        }
        IContainerItemProvider provider;
        if (useDefaultProvider) {
            provider = new ColoredConversationProvider();
        } else {
            provider = RongContext.getInstance().getConversationTemplate(data.getConversationType().getName());
        }
        if (provider == null) {
            RLog.e("ConversationListAdapter", "provider is null");
            boundViewHelper.bindState(view, position);
            return;
        }

        // Only chat rooms are pinned. Any other conversation is unpinned on every bind, whatever
        // its stored top flag is.
        if (Conversation.ConversationType.CHATROOM == data.getConversationType())
            data.setTop(true);
        else
            data.setTop(false);

        // The provider fills the content area before the background is picked. The theme check
        // below then overrides that background.
        provider.bindView(viewHolder.contentProvider.inflate(provider), position, data);

        if (data.isTop()) {
            viewHolder.conversationContainer.setBackgroundResource(R.drawable.rc_item_top_list_selector);
        } else {
            viewHolder.conversationContainer.setBackgroundResource(R.drawable.rc_item_list_selector);
        }

        if (DeviceUtils2.isVg(view.getContext()) && !DeviceUtils2.isVx(view.getContext()) && !DeviceUtils2.isVWhiteBlue(view.getContext())) {
            viewHolder.bottomDivider.setBackgroundResource(R.color.divider_background);
            viewHolder.conversationContainer.setBackgroundResource(R.color.conversation_background);
        }

        ConversationProviderTag tag = RongContext.getInstance().getConversationProviderTag(data.getConversationType().getName());
        int defaultId = R.drawable.rc_ic_def_msg_portrait;

        // Chat rooms stay pinned and cannot be swiped
        if (Conversation.ConversationType.CHATROOM == data.getConversationType()) {
            // Chat rooms cannot be swiped and use their own default portrait. The swipe flag is
            // reset for other rows because holders are reused.
            data.setTop(true);
            viewHolder.swipeLayout.setSwipeEnabled(false);
            defaultId = R.drawable.ic_chatroom_portrait;
        } else viewHolder.swipeLayout.setSwipeEnabled(true);

        // The click handlers capture this bind's position and data, so they are replaced on each
        // bind.
        viewHolder.conversationContainer.setOnClickListener(v -> RongConversationAdapter.this.onItemClick(viewHolder, position, data, v));
        viewHolder.conversationContainer.setOnLongClickListener(v -> RongConversationAdapter.this.onItemLongClick(v));

        viewHolder.contentClickArea.setOnClickListener(v -> RongConversationAdapter.this.onContentClick(position, data, v));

        viewHolder.swipeLayout.setOnClickListener(v -> RongConversationAdapter.this.onSwipeButtonClick(viewHolder, position, data, v));

        // Every bind adds another listener whose callbacks do nothing.
        viewHolder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onClose(SwipeLayout layout) {
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }

            @Override
            public void onOpen(SwipeLayout layout) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float x, float y) {

            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onStartOpen(SwipeLayout layout) {

            }
        });

        // Portrait position 1 means left, 2 means right, and 3 means none. Any other value throws.
        // The tag is dereferenced without a null check.
        if (tag.portraitPosition() == 1) {
            viewHolder.leftPortraitView.setVisibility(View.VISIBLE);
            viewHolder.leftPortraitView.setOnClickListener(RongConversationAdapter::onLeftPortraitClick);
            viewHolder.leftPortraitView.setOnLongClickListener(RongConversationAdapter::onLeftPortraitLongClick);

            // Gathered conversations always show the default portrait, not the icon URL.
            if (data.getConversationGatherState()) {
                viewHolder.leftPortrait.setAvatar(null, defaultId);
            } else {
                if (data.getIconUrl() != null) {
                    viewHolder.leftPortrait.setAvatar(data.getIconUrl().toString(), defaultId);
                } else {
                    viewHolder.leftPortrait.setAvatar(null, defaultId);
                }
            }

            if (data.getUnReadMessageCount() > 0) {
                viewHolder.leftUnreadIcon.setVisibility(View.VISIBLE);
                setUnReadViewLayoutParams(viewHolder.leftUnreadBadge, data.getUnReadType());
                if (data.getUnReadType().equals(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING)) {
                    // A count above 99 shows the library's overflow string instead of the number.
                    if (data.getUnReadMessageCount() > 99)
                        viewHolder.leftUnreadCount.setText(context.getString(R.string.rc_message_unread_count));
                    else
                        viewHolder.leftUnreadCount.setText(Integer.toString(data.getUnReadMessageCount()));
                    viewHolder.leftUnreadCount.setVisibility(View.VISIBLE);
                    if (useDefaultProvider)
                        viewHolder.leftUnreadIcon.setImageResource(R.drawable.bg_unread_count_default);
                    else viewHolder.leftUnreadIcon.setImageResource(R.drawable.rc_unread_count_bg);
                } else {
                    viewHolder.leftUnreadCount.setVisibility(View.GONE);
                    viewHolder.leftUnreadIcon.setImageResource(R.drawable.rc_unread_remind_list_count);
                }
            } else {
                viewHolder.leftUnreadIcon.setVisibility(View.GONE);
                viewHolder.leftUnreadCount.setVisibility(View.GONE);
            }


            viewHolder.rightPortraitView.setVisibility(View.GONE);
        } else if (tag.portraitPosition() == 2) {
            viewHolder.rightPortraitView.setVisibility(View.VISIBLE);
            viewHolder.rightPortraitView.setOnClickListener(RongConversationAdapter::onRightPortraitClick);
            viewHolder.rightPortraitView.setOnLongClickListener(RongConversationAdapter::onRightPortraitLongClick);


            if (data.getConversationGatherState()) {
                viewHolder.rightPortrait.setAvatar(null, defaultId);
            } else {
                if (data.getIconUrl() != null) {
                    viewHolder.rightPortrait.setAvatar(data.getIconUrl().toString(), defaultId);
                } else {
                    viewHolder.rightPortrait.setAvatar(null, defaultId);
                }
            }

            if (data.getUnReadMessageCount() > 0) {
                viewHolder.rightUnreadIcon.setVisibility(View.VISIBLE);
                setUnReadViewLayoutParams(viewHolder.rightUnreadBadge, data.getUnReadType());

                if (data.getUnReadType().equals(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING)) {
                    // This right-portrait branch sets the visibility of the left count and icon
                    // views, so the right count visibility is never changed here.
                    viewHolder.leftUnreadCount.setVisibility(View.VISIBLE);
                    if (data.getUnReadMessageCount() > 99)
                        viewHolder.rightUnreadCount.setText(context.getString(R.string.rc_message_unread_count));
                    else viewHolder.rightUnreadCount.setText(Integer.toString(data.getUnReadMessageCount()));
                    viewHolder.rightUnreadIcon.setImageResource(R.drawable.rc_unread_count_bg);
                } else {
                    viewHolder.leftUnreadCount.setVisibility(View.GONE);
                    viewHolder.rightUnreadIcon.setImageResource(R.drawable.rc_unread_remind_without_count);
                }

            } else {
                viewHolder.leftUnreadIcon.setVisibility(View.GONE);
                viewHolder.leftUnreadCount.setVisibility(View.GONE);
            }
            viewHolder.leftPortraitView.setVisibility(View.GONE);
        } else if (tag.portraitPosition() == 3) {
            viewHolder.rightPortraitView.setVisibility(View.GONE);
            viewHolder.leftPortraitView.setVisibility(View.GONE);
        } else {
            throw new IllegalArgumentException("the portrait position is wrong!");
        }

        // Post a delete event when a self-destructing latest message no longer exists
        MessageContent content = data.getMessageContent();
        // For a self-destructing latest message, the message is looked up asynchronously. If it is
        // gone, a delete event is posted so the list can drop it. Errors are ignored.
        if (content != null && content.isDestruct()) {
            RongIMClient.getInstance().getMessage(data.getLatestMessageId(), new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    if (message == null) {
                        EventBus.getDefault().post(new Event.MessageDeleteEvent(data.getLatestMessageId()));
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                }
            });
        }

        // The helper restores swipe state after all other binding, so it overrides any state left
        // over from recycling.
        boundViewHelper.bindState(view, position);
    }

    @Override
    public int getSwipeLayoutId(int position) {
        return R.id.swipe_layout;
    }

    private static boolean onLeftPortraitLongClick(View view) {
        return true;
    }

    private static void onRightPortraitClick(View view) {
    }

    private static boolean onRightPortraitLongClick(View view) {
        return true;
    }

    private static void onLeftPortraitClick(View view) {
    }

    private void onSwipeButtonClick(ConversationViewHolder viewHolder, int position, UIConversation data, View v) {
        if (actionListener != null) {
            // Open actions fire only while the row is fully closed, so a tap that closes a swiped
            // row does not also open the conversation.
            if (viewHolder.swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                actionListener.onConversationOpened(position, data.getConversationTargetId(), data.getUIConversationTitle(), data.getIconUrl(), data.getMessageContent(), data.getConversationSenderId(), data.getConversationType());
            }
        }
    }

    private void onContentClick(int position, UIConversation data, View v) {
        if (actionListener != null) {
            actionListener.onConversationClicked(position, data.getConversationType(), data.getConversationTargetId());
            // The helper is told about the click only when a listener is set.
            this.boundViewHelper.onItemClicked(position);
        }
    }

    private static boolean onItemLongClick(View view) {
        return true;
    }

    private void onItemClick(ConversationViewHolder viewHolder, int position, UIConversation data, View v) {
        if (this.actionListener != null) {
            if (viewHolder.swipeLayout.getOpenStatus() == SwipeLayout.Status.Close)
                actionListener.onConversationOpened(position, data.getConversationTargetId(), data.getUIConversationTitle(), data.getIconUrl(), data.getMessageContent(), data.getConversationSenderId(), data.getConversationType());
        }
    }

    /**
     * Callbacks from the list. A content-area tap reports a click, and a tap on a closed row or
     * the swipe layout reports an open.
     */
    public interface ConversationActionListener {
        void onConversationClicked(int position, Conversation.ConversationType type, String targetId);

        void onConversationOpened(int position, String targetId, String title, Uri iconUrl, MessageContent textMessage, String senderId, Conversation.ConversationType type);
    }

    /**
     * View references looked up once in newView and kept in the row's tag.
     */
    protected static class ConversationViewHolder {
        public SwipeLayout swipeLayout;
        public View conversationContainer;
        public View leftPortraitView;
        public View rightPortraitView;
        public View leftUnreadBadge;
        public View rightUnreadBadge;
        public AsyncImageView leftPortrait;
        public AsyncImageView rightPortrait;
        public ProviderContainerView contentProvider;
        public TextView leftUnreadCount;
        public TextView rightUnreadCount;
        public ImageView leftUnreadIcon;
        public ImageView rightUnreadIcon;
        public LinearLayout contentClickArea;
        public View bottomDivider;
    }
}
