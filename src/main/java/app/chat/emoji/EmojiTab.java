/*
 * Supplies a sticker tab for the RongIM emoticon panel: a paged grid of emoji images that sends a
 * sticker message to the conversation given at construction when one is tapped. obtainTabPager
 * records the current user id and builds the pager, whose EmojiPagerAdapter creates one
 * EmojiAdapter grid per page; each grid reports an in-page position that is mapped back to an
 * index into emojiResIds. A tap passes through trySendEmoji's rate limit to sendEmojiMessage,
 * which fills a StickerChatExtra from stored preferences and the private-chat peer, serializes it
 * with Gson and sends it. The selected page is saved per user and restored when the pager is built
 * again.
 */
package app.chat.emoji;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.commonbinding.EmojiItemBinding;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import com.alpha.common.ui.activity.chat.PrivateChatActivity;
import com.alpha.expansion.iMlib.message.StickerMessage;
import com.alpha.expansion.util.ChatRoomUtil;
import com.alpha.origin.entity.chat.ChatUserInfo;
import com.alpha.origin.entity.chat.StickerChatExtra;
import com.alpha.origin.widget.viewpagerindicator.CirclePageIndicator;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import app.listener.ItemClickListener;

public class EmojiTab implements IEmoticonTab {
    private final String targetId;
    private final Conversation.ConversationType conversationType;
    private LayoutInflater inflater;
    private String userId;
    /**
     * Time in milliseconds of the last accepted send; 0 means none yet. It is shared by every
     * page's grid, so the rate limit applies across the whole tab.
     */
    private long lastClickTime;
    /**
     * Drawable resource ids in R.array.emojiResIds2 order; a global emoji index is page * pageSize
     * + in-page position.
     */
    private int[] emojiResIds;
    /**
     * Set in createPagerView to 4 columns and 8 items per page (two rows); currentPage tracks the
     * selected page for sendEmojiMessage.
     */
    private int columns, pageSize, currentPage;

    @SuppressLint("InflateParams")
    private View createPagerView(final Context context) {
        // Kept in a field because EmojiPagerAdapter inflates each page with it, so pages can only
        // be built after this assignment.
        inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.layout_emoticon_pager, null);
        // The TypedArray is recycled once read; getResourceId yields 0 for an entry that is not a
        // resource reference.
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.emojiResIds2);

        int[] emojiResIds = new int[typedArray.length()];
        //遍历读取表情图片
        for (int i = 0; i < emojiResIds.length; i++) {
            emojiResIds[i] = typedArray.getResourceId(i, 0);
        }
        typedArray.recycle();
        this.emojiResIds = emojiResIds;

        columns = 4;
        pageSize = columns * 2;

        final ViewPager emoticonPager = rootView.findViewById(R.id.vp_emotion);
        CirclePageIndicator emoticonIndicator = rootView.findViewById(R.id.iv_functions_indicator);

        // Ceiling division: with 19 emoji and pageSize 8, 19 / 8 = 2 with remainder 3, so one more
        // page is added, giving 3 pages.
        int pageCount = emojiResIds.length / pageSize;
        if (emojiResIds.length % pageSize != 0) {
            pageCount++;
        }
        emoticonPager.setAdapter(new EmojiPagerAdapter(pageCount));
        emoticonPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int pos) {
                // The key is prefixed with userId so each account restores its own page; apply()
                // writes in the background.
                PrefsUtil.getEditor(context).putInt(userId + "EMOTION2_POS", pos).apply();
                currentPage = pos;
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        emoticonPager.setOffscreenPageLimit(1);
        // The listener is attached before this call, so restoring a saved page can also go through
        // onPageSelected; a saved index of 0 leaves currentPage at its default 0.
        emoticonPager.setCurrentItem(PrefsUtil.getPrefs(context)
                .getInt(userId + "EMOTION2_POS", 0));
        emoticonIndicator.setViewPager(emoticonPager);
        return rootView;
    }


    /**
     * Builds and sends one sticker message; position is the in-page index, turned into a global
     * index using currentPage.
     */
    private void sendEmojiMessage(final Context context, int position) {
        StickerChatExtra stickerEmojiExtra = new StickerChatExtra();
        if (!TextUtils.isEmpty(PrefKeys.userLevelIcon.load(context))) {
            stickerEmojiExtra.setSendUserLevelIcon(PrefKeys.userLevelIcon.load(context));
        }
        stickerEmojiExtra.setGroupName("emoji2");
        // Example: tapping the third cell (position 2) while page 1 is selected, with pageSize 8,
        // reads emojiResIds[10]; its resource entry name plus .gif becomes the sticker name.
        String emojiName = context.getResources().getResourceEntryName(emojiResIds[position + currentPage * pageSize]);
        stickerEmojiExtra.setEmojiName(emojiName + ".gif");

        // 已登录且非游客时为 1，否则为 0
        if (!TextUtils.isEmpty(PrefKeys.loginUserId.load(context)) && !PrefKeys.guestMode.load(context)) {
            stickerEmojiExtra.setLoginState("1");
        } else {
            stickerEmojiExtra.setLoginState("0");
        }
        // 设置用户标签
        if (TextUtils.isEmpty(PrefKeys.loginUserId.load(context))) {
            // Checked in order, so an empty login id gives UnLogin even when guestMode is set.
            stickerEmojiExtra.setkUserMarkType("kUserMarkType_UnLogin");
        } else if (PrefKeys.guestMode.load(context)) {
            stickerEmojiExtra.setkUserMarkType("kUserMarkType_Guest");
        } else {
            stickerEmojiExtra.setkUserMarkType("kUserMarkType_Login");
        }

        stickerEmojiExtra.setUserCode(ChatRoomUtil.maskName(PrefKeys.userCode.load(context)));

        // 私聊对象
        ChatUserInfo chatUserInfo = new ChatUserInfo();
        // Receiver details are read from static values on PrivateChatActivity's companion rather
        // than derived from targetId.
        chatUserInfo.setId(PrivateChatActivity.Companion.getId());
        chatUserInfo.setName(PrivateChatActivity.Companion.getName());
        chatUserInfo.setPortrait(PrivateChatActivity.Companion.getPortrait());
        chatUserInfo.setUserLevelIcon(PrivateChatActivity.Companion.getUserLevelIcon());
        chatUserInfo.setUserCode(ChatRoomUtil.maskName(PrivateChatActivity.Companion.getUserCode()));
        stickerEmojiExtra.setReceiveUser(chatUserInfo);

        // 发送者
        ChatUserInfo userInfo = new ChatUserInfo();
        // A logged-in sender carries the stored profile with masked name and code; otherwise only
        // the visitor id and name are sent.
        if (!TextUtils.isEmpty(PrefKeys.loginUserId.load(context))) {
            userInfo.setId(PrefKeys.loginUserId.load(context));
            userInfo.setName(ChatRoomUtil.maskOrFallback(PrefKeys.nickName.load(context), PrefKeys.userCode.load(context)));
            userInfo.setPortrait(PrefKeys.portrait.load(context));
            userInfo.setUserLevelIcon(PrefKeys.userLevelIcon.load(context));
            userInfo.setUserCode(ChatRoomUtil.maskName(PrefKeys.userCode.load(context)));
            userInfo.setNickName(PrefKeys.nickName.load(context));
        } else {
            userInfo.setId(PrefKeys.visitorId.load(context));
            userInfo.setName(PrefKeys.visitorName.load(context));
        }
        userInfo.setDevicePlatform("Android");
        stickerEmojiExtra.setSenderUser(userInfo);

        // The whole extra travels as JSON inside the message; the first argument is an empty
        // string.
        StickerMessage stickerMessage = StickerMessage.obtain("", new Gson().toJson(stickerEmojiExtra));

        // Nothing is sent when RongIM has no instance; the send callbacks take no action, so the
        // user sees no result either way.
        if (RongIM.getInstance() != null) {
            Message message = Message.obtain(targetId, conversationType, stickerMessage);
            RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                }
            });
        }

    }

    /**
     * targetId and conversationType address every message this tab sends.
     */
    public EmojiTab(String targetId, Conversation.ConversationType conversationType) {
        this.targetId = targetId;
        this.conversationType = conversationType;
    }

    @Override
    public Drawable obtainTabDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.round_emoji_emotions_24);
    }

    @Override
    public View obtainTabPager(Context context) {
        // userId must be set before createPagerView, which uses it as the prefix of the saved-page
        // key.
        userId = RongIM.getInstance()
                .getCurrentUserId();
        return createPagerView(context);
    }

    @Override
    public void onTableSelected(int position) {

    }

    /**
     * Creates one grid page per index; pageCount is fixed when the adapter is constructed from the
     * emoji count.
     */
    private class EmojiPagerAdapter extends PagerAdapter {
        private final int pageCount;

        public EmojiPagerAdapter(int pageCount) {
            this.pageCount = pageCount;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes ViewPager treat every existing page as changed and recreate it
            // on notifyDataSetChanged.
            return POSITION_NONE;
        }

        // 已登录非游客 2 秒内、其他情况 60 秒内只允许发送一次
        private void trySendEmoji(Context context, int position) {
            // A rejected tap leaves lastClickTime unchanged. Example: a guest who sent at 10000 ms
            // and taps at 40000 ms gets the hint toast, since 30000 is not over 60000.
            if (!TextUtils.isEmpty(PrefKeys.loginUserId.load(context)) && !PrefKeys.guestMode.load(context)) {
                if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 2000) {
                    lastClickTime = System.currentTimeMillis();
                    sendEmojiMessage(context, position);
                } else {
                    ToastUtils.showToast(R.string.hint_chat_zero, context);
                }
            } else {
                if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 60000) {
                    lastClickTime = System.currentTimeMillis();
                    sendEmojiMessage(context, position);
                } else {
                    ToastUtils.showToast(R.string.hint_chat_zero, context);
                }
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Context context = container.getContext();
            // Inflated without a parent and added to the container below; it relies on the
            // inflater stored by createPagerView.
            ConstraintLayout pagerView = (ConstraintLayout) inflater.inflate(R.layout.layout_emoticon_gridview2, null);
            RecyclerView gridView = pagerView.findViewById(R.id.emotionGridView);
            gridView.setHasFixedSize(true);
            gridView.setItemAnimator(new DefaultItemAnimator());
            gridView.setLayoutManager(new GridLayoutManager(context, columns));
            // Page 2 with pageSize 8 starts at offset 16; the adapter caps its count at what
            // remains in emojiResIds.
            EmojiAdapter emotionAdapter = new EmojiAdapter(position * pageSize, emojiResIds.length);
            // The listener receives the in-page position; sendEmojiMessage adds the page offset
            // from currentPage.
            emotionAdapter.setClickListener(position1 -> trySendEmoji(context, position1));
            gridView.setAdapter(emotionAdapter);
            container.addView(pagerView);
            return pagerView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

    }

    /**
     * Holds the image view of one emoji cell taken from EmojiItemBinding.
     */
    public static class EmojiViewHolder extends RecyclerView.ViewHolder {
        public ImageView emojiImage;

        public EmojiViewHolder(EmojiItemBinding binding) {
            super(binding.getRoot());
            emojiImage = binding.image;
        }
    }

    /**
     * Grid adapter for one page: shows emojiResIds from pageOffset onward and reports taps by
     * in-page position through the click listener.
     */
    private class EmojiAdapter extends BaseListAdapter<Integer, EmojiViewHolder> implements View.OnClickListener {
        private final int pageOffset;
        private final int itemCount;
        private ItemClickListener clickListener;

        public EmojiAdapter(int pageOffset, int totalCount) {
            // Ids are the positions, which stay stable because this adapter's offset and count are
            // final.
            setHasStableIds(true);
            this.pageOffset = pageOffset;
            // Last-page example: 19 emoji and offset 16 give min(8, 3) = 3 cells; full pages get
            // 8.
            this.itemCount = Math.min(pageSize, totalCount - pageOffset);
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(@NonNull EmojiViewHolder holder, int position) {
            // The in-page position is stored as the view's tag so the single shared onClick can
            // read it back.
            holder.emojiImage.setTag(position);
            holder.emojiImage.setOnClickListener(this);
            holder.emojiImage.setImageResource(emojiResIds[position + pageOffset]);
        }

        @NonNull
        @Override
        public EmojiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EmojiViewHolder(EmojiItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onViewRecycled(@NonNull EmojiViewHolder holder) {
            // Clears the image so a recycled holder drops its drawable until it is bound again.
            holder.emojiImage.setImageDrawable(null);
            super.onViewRecycled(holder);
        }

        public void setClickListener(ItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick((Integer) v.getTag());
            }
        }

    }

}
