package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.CallMarqueeView;
import com.alpha.common.widget.MarqueeView;

/**
 * Binding for chat_room. The root must be a LinearLayout, and the 36 views it names must all be
 * present below it, or bind throws.
 */
public final class ChatRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout betContainer;
    @NonNull
    public final BottomMenuBinding bottomMenu;
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final TextView btnCloseBet;
    @NonNull
    public final TextView btnCloseTopMessage;
    @NonNull
    public final TextView btnConversation;
    @NonNull
    public final TextView btnDragon;
    @NonNull
    public final TextView btnFollow;
    @NonNull
    public final TextView btnFollowAlt;
    @NonNull
    public final TextView btnGift;
    @NonNull
    public final TextView btnGiftAlt;
    @NonNull
    public final TextView btnJumpToMessage;
    @NonNull
    public final TextView btnLotteryOrder;
    @NonNull
    public final TextView btnLotteryOrderAlt;
    @NonNull
    public final TextView btnMore;
    @NonNull
    public final TextView btnMoreAlt;
    @NonNull
    public final TextView btnRanking;
    @NonNull
    public final TextView btnRankingAlt;
    @NonNull
    public final TextView btnTip;
    @NonNull
    public final TextView btnTipAlt;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final View lotteryTabDivider;
    @NonNull
    public final LinearLayout lotteryTabLayout;
    @NonNull
    public final app.scroll.PositionRecyclerView lotteryTabList;
    @NonNull
    public final LinearLayout marqueeLayout;
    @NonNull
    public final CallMarqueeView marqueeView;
    @NonNull
    public final LinearLayout moreMenuLayout;
    @NonNull
    public final QuickTalkBarBinding quickTalkBar;
    @NonNull
    public final TextView titleBar;
    @NonNull
    public final LinearLayout topMessageLayout;
    @NonNull
    public final TextView tvJoinMessage;
    @NonNull
    public final MarqueeView tvNotice;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final TextView tvTopMessage;
    @NonNull
    public final TextView tvUnreadCount;
    @NonNull
    public final TextView unreadBadge;

    private ChatRoomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout betContainer,
                            @NonNull BottomMenuBinding bottomMenu, @NonNull TextView btnBack,
                            @NonNull TextView btnCloseBet, @NonNull TextView btnCloseTopMessage,
                            @NonNull TextView btnConversation, @NonNull TextView btnDragon,
                            @NonNull TextView btnFollow, @NonNull TextView btnFollowAlt,
                            @NonNull TextView btnGift, @NonNull TextView btnGiftAlt,
                            @NonNull TextView btnJumpToMessage, @NonNull TextView btnLotteryOrder,
                            @NonNull TextView btnLotteryOrderAlt, @NonNull TextView btnMore,
                            @NonNull TextView btnMoreAlt, @NonNull TextView btnRanking,
                            @NonNull TextView btnRankingAlt, @NonNull TextView btnTip,
                            @NonNull TextView btnTipAlt, @NonNull ImageView ivLogo,
                            @NonNull View lotteryTabDivider, @NonNull LinearLayout lotteryTabLayout,
                            @NonNull app.scroll.PositionRecyclerView lotteryTabList,
                            @NonNull LinearLayout marqueeLayout,
                            @NonNull CallMarqueeView marqueeView,
                            @NonNull LinearLayout moreMenuLayout,
                            @NonNull QuickTalkBarBinding quickTalkBar, @NonNull TextView titleBar,
                            @NonNull LinearLayout topMessageLayout, @NonNull TextView tvJoinMessage,
                            @NonNull MarqueeView tvNotice, @NonNull TextView tvRoomName,
                            @NonNull TextView tvTopMessage, @NonNull TextView tvUnreadCount,
                            @NonNull TextView unreadBadge) {
        this.rootView = rootView;
        this.betContainer = betContainer;
        this.bottomMenu = bottomMenu;
        this.btnBack = btnBack;
        this.btnCloseBet = btnCloseBet;
        this.btnCloseTopMessage = btnCloseTopMessage;
        this.btnConversation = btnConversation;
        this.btnDragon = btnDragon;
        this.btnFollow = btnFollow;
        this.btnFollowAlt = btnFollowAlt;
        this.btnGift = btnGift;
        this.btnGiftAlt = btnGiftAlt;
        this.btnJumpToMessage = btnJumpToMessage;
        this.btnLotteryOrder = btnLotteryOrder;
        this.btnLotteryOrderAlt = btnLotteryOrderAlt;
        this.btnMore = btnMore;
        this.btnMoreAlt = btnMoreAlt;
        this.btnRanking = btnRanking;
        this.btnRankingAlt = btnRankingAlt;
        this.btnTip = btnTip;
        this.btnTipAlt = btnTipAlt;
        this.ivLogo = ivLogo;
        this.lotteryTabDivider = lotteryTabDivider;
        this.lotteryTabLayout = lotteryTabLayout;
        this.lotteryTabList = lotteryTabList;
        this.marqueeLayout = marqueeLayout;
        this.marqueeView = marqueeView;
        this.moreMenuLayout = moreMenuLayout;
        this.quickTalkBar = quickTalkBar;
        this.titleBar = titleBar;
        this.topMessageLayout = topMessageLayout;
        this.tvJoinMessage = tvJoinMessage;
        this.tvNotice = tvNotice;
        this.tvRoomName = tvRoomName;
        this.tvTopMessage = tvTopMessage;
        this.tvUnreadCount = tvUnreadCount;
        this.unreadBadge = unreadBadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatRoomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bet_container;
            LinearLayout betContainer = ViewBindings.findChildViewById(rootView, id);
            if (betContainer == null) {
                break missingId;
            }

            id = R.id.bottom_menu;
            View bottomMenuView = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuView == null) {
                break missingId;
            }
            BottomMenuBinding bottomMenu = BottomMenuBinding.bind(bottomMenuView);

            id = R.id.btn_back;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_close_bet;
            TextView btnCloseBet = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseBet == null) {
                break missingId;
            }

            id = R.id.btn_close_top_message;
            TextView btnCloseTopMessage = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseTopMessage == null) {
                break missingId;
            }

            id = R.id.btn_conversation;
            TextView btnConversation = ViewBindings.findChildViewById(rootView, id);
            if (btnConversation == null) {
                break missingId;
            }

            id = R.id.btn_dragon;
            TextView btnDragon = ViewBindings.findChildViewById(rootView, id);
            if (btnDragon == null) {
                break missingId;
            }

            id = R.id.btn_follow;
            TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.btn_follow_alt;
            TextView btnFollowAlt = ViewBindings.findChildViewById(rootView, id);
            if (btnFollowAlt == null) {
                break missingId;
            }

            id = R.id.btn_gift;
            TextView btnGift = ViewBindings.findChildViewById(rootView, id);
            if (btnGift == null) {
                break missingId;
            }

            id = R.id.btn_gift_alt;
            TextView btnGiftAlt = ViewBindings.findChildViewById(rootView, id);
            if (btnGiftAlt == null) {
                break missingId;
            }

            id = R.id.btn_jump_to_message;
            TextView btnJumpToMessage = ViewBindings.findChildViewById(rootView, id);
            if (btnJumpToMessage == null) {
                break missingId;
            }

            id = R.id.btn_lottery_order;
            TextView btnLotteryOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnLotteryOrder == null) {
                break missingId;
            }

            id = R.id.btn_lottery_order_alt;
            TextView btnLotteryOrderAlt = ViewBindings.findChildViewById(rootView, id);
            if (btnLotteryOrderAlt == null) {
                break missingId;
            }

            id = R.id.btn_more;
            TextView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.btn_more_alt;
            TextView btnMoreAlt = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreAlt == null) {
                break missingId;
            }

            id = R.id.btn_ranking;
            TextView btnRanking = ViewBindings.findChildViewById(rootView, id);
            if (btnRanking == null) {
                break missingId;
            }

            id = R.id.btn_ranking_alt;
            TextView btnRankingAlt = ViewBindings.findChildViewById(rootView, id);
            if (btnRankingAlt == null) {
                break missingId;
            }

            id = R.id.btn_tip;
            TextView btnTip = ViewBindings.findChildViewById(rootView, id);
            if (btnTip == null) {
                break missingId;
            }

            id = R.id.btn_tip_alt;
            TextView btnTipAlt = ViewBindings.findChildViewById(rootView, id);
            if (btnTipAlt == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.lottery_tab_divider;
            View lotteryTabDivider = ViewBindings.findChildViewById(rootView, id);
            if (lotteryTabDivider == null) {
                break missingId;
            }

            id = R.id.lottery_tab_layout;
            LinearLayout lotteryTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (lotteryTabLayout == null) {
                break missingId;
            }

            id = R.id.lottery_tab_list;
            app.scroll.PositionRecyclerView lotteryTabList = ViewBindings.findChildViewById(rootView, id);
            if (lotteryTabList == null) {
                break missingId;
            }

            id = R.id.marquee_layout;
            LinearLayout marqueeLayout = ViewBindings.findChildViewById(rootView, id);
            if (marqueeLayout == null) {
                break missingId;
            }

            id = R.id.marquee_view;
            CallMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
            if (marqueeView == null) {
                break missingId;
            }

            id = R.id.more_menu_layout;
            LinearLayout moreMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreMenuLayout == null) {
                break missingId;
            }

            id = R.id.quick_talk_bar;
            View quickTalkBarView = ViewBindings.findChildViewById(rootView, id);
            if (quickTalkBarView == null) {
                break missingId;
            }
            QuickTalkBarBinding quickTalkBar = QuickTalkBarBinding.bind(quickTalkBarView);

            id = R.id.title_bar;
            TextView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.top_message_layout;
            LinearLayout topMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (topMessageLayout == null) {
                break missingId;
            }

            id = R.id.tv_join_message;
            TextView tvJoinMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinMessage == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            MarqueeView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            id = R.id.tv_top_message;
            TextView tvTopMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvTopMessage == null) {
                break missingId;
            }

            id = R.id.tv_unread_count;
            TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvUnreadCount == null) {
                break missingId;
            }

            id = R.id.unread_badge;
            TextView unreadBadge = ViewBindings.findChildViewById(rootView, id);
            if (unreadBadge == null) {
                break missingId;
            }

            return new ChatRoomBinding((LinearLayout) rootView, betContainer, bottomMenu, btnBack,
                    btnCloseBet, btnCloseTopMessage, btnConversation, btnDragon, btnFollow,
                    btnFollowAlt, btnGift, btnGiftAlt, btnJumpToMessage, btnLotteryOrder,
                    btnLotteryOrderAlt, btnMore, btnMoreAlt, btnRanking, btnRankingAlt, btnTip,
                    btnTipAlt, ivLogo, lotteryTabDivider, lotteryTabLayout, lotteryTabList,
                    marqueeLayout, marqueeView, moreMenuLayout, quickTalkBar, titleBar,
                    topMessageLayout, tvJoinMessage, tvNotice, tvRoomName, tvTopMessage,
                    tvUnreadCount, unreadBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
