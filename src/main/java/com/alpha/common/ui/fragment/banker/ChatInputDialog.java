/*
 * Shows a bottom-anchored list of preset phrases and sends the tapped one as a text message into a
 * RongIM chat room, then closes. initView loads the phrase list and target room from the
 * arguments. onActivityCreated positions the window. onItemClick throttles taps before
 * sendTextMessage builds and sends the message. The message extra carries a JSON description of
 * the sender built from stored preferences, which tells logged-in users, guests and visitors
 * apart.
 */
package com.alpha.common.ui.fragment.banker;

import com.alpha.book.R;

import app.adapter.HomeItemAdapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseDialogFragment;

import app.commonbinding.MaxHeightRecyclerBinding;

import app.base.PrefKeys;

import app.helper.ViewAnimator;

import app.util.ToastUtils;

import com.alpha.expansion.util.ChatRoomUtil;
import com.alpha.origin.entity.chat.ChatMessageExtra;
import com.alpha.origin.entity.chat.ChatUserInfo;
import com.alpha.origin.entity.homepage.SelectableItem;
import com.google.gson.Gson;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;

public class ChatInputDialog extends BaseDialogFragment<MaxHeightRecyclerBinding> implements app.listener.ItemClickListener {

    private HomeItemAdapter adapter;
    /**
     * Static, so the two-second tap limit spans every instance of this dialog, not only the one on
     * screen.
     */
    private static long lastClickTime = 0;
    private String targetId;

    /**
     * value becomes the window's vertical offset in pixels from the bottom edge, applied in
     * onActivityCreated.
     */
    public static ChatInputDialog newInstance(String targetId, ArrayList<SelectableItem> data, int value) {
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        args.putParcelableArrayList("data", data);
        args.putInt("value", value);
        ChatInputDialog fragment = new ChatInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MaxHeightRecyclerBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return MaxHeightRecyclerBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        binding.recycler.setHasFixedSize(false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new HomeItemAdapter();
        adapter.setClickListener(this);
        binding.recycler.setAdapter(adapter);
        binding.recycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireActivity())
                .colorResId(R.color.divider_color)
                .marginResId(R.dimen.divider_margin)
                .marginResId(R.dimen.divider_size, R.dimen.divider_size)
                .build());

        // targetId has to be set here before any tap, since sendTextMessage addresses the message
        // to it.
        if (getArguments() != null) {
            targetId = getArguments().getString("targetId");
            ArrayList<SelectableItem> saved = getArguments().getParcelableArrayList("data");
            if (saved != null) {
                adapter.replaceItems(saved);
            }
        }

    }

    @Override
    public void onItemClick(int position) {
        // 重复点击处理
        if (lastClickTime != 0 && System.currentTimeMillis() - lastClickTime <= 2000) {
            ToastUtils.showToast(R.string.tooFrequent, requireContext());
        } else {
            lastClickTime = System.currentTimeMillis();
            // The bounds check drops a position that does not map to an item in the adapter.
            if (adapter != null && adapter.getItemCount() > position && position > -1) {
                sendTextMessage(adapter.getItem(position).getItemValue());
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.dimAmount = 0f;
            int defaultValue = ViewAnimator.dpToPxRounded(30, requireActivity());
            // The "value" argument wins; the 30 dp default applies only when the arguments lack
            // that key.
            params.y = getArguments() != null ? getArguments().getInt("value", defaultValue) : defaultValue;
        }
    }
    private void sendTextMessage(String content) {
        TextMessage textMessage = TextMessage.obtain(content);
        ChatMessageExtra extra = new ChatMessageExtra();

        // The level icon is attached only when one is stored.
        if (!TextUtils.isEmpty(PrefKeys.userLevelIcon.load(requireContext()))) {
            extra.setSendUserLevelIcon(PrefKeys.userLevelIcon.load(requireContext()));
        }
        // An empty stored user id counts as not logged in even when the guest flag is set, because
        // this check comes first.
        if (TextUtils.isEmpty(PrefKeys.userId.load(requireContext()))) {
            extra.setkUserMarkType("kUserMarkType_UnLogin");
        } else if (PrefKeys.isGuest.load(requireContext())) {
            extra.setkUserMarkType("kUserMarkType_Guest");
        } else {
            extra.setkUserMarkType("kUserMarkType_Login");
        }
        // The stored account goes through ChatRoomUtil.maskName before it is attached.
        extra.setUserCode(ChatRoomUtil.maskName(PrefKeys.userAccount.load(requireContext())));
        ChatUserInfo user = new ChatUserInfo();
        // A sender with a user id carries the full profile fields. Otherwise only the stored
        // visitor id and name are sent.
        if (!TextUtils.isEmpty(PrefKeys.userId.load(requireContext()))) {
            user.setId(PrefKeys.userId.load(requireContext()));
            user.setName(ChatRoomUtil.maskOrFallback(PrefKeys.nickName.load(requireContext()), PrefKeys.userAccount.load(requireContext())));
            user.setPortrait(PrefKeys.portrait.load(requireContext()));
            user.setUserLevelIcon(PrefKeys.userLevelIcon.load(requireContext()));
            user.setUserCode(ChatRoomUtil.maskName(PrefKeys.userAccount.load(requireContext())));
            user.setNickName(PrefKeys.nickName.load(requireContext()));
        } else {
            user.setId(PrefKeys.visitorId.load(requireContext()));
            user.setName(PrefKeys.visitorName.load(requireContext()));
        }

        user.setDevicePlatform("Android");
        extra.setSenderUser(user);
        // Any pending mentions collected by RongMentionManager are attached to the message.
        MentionedInfo mentionedInfo = RongMentionManager.getInstance().onSendButtonClick();
        if (mentionedInfo != null) {
            textMessage.setMentionedInfo(mentionedInfo);
        }
        // Gson serializes the extra to JSON, and it travels in the message's extra field for
        // receivers to read.
        textMessage.setExtra(new Gson().toJson(extra));
        Message message = Message.obtain(targetId, Conversation.ConversationType.CHATROOM, textMessage);

        // The dialog closes right after handing the message to RongIM, without waiting for a send
        // result.
        RongIM.getInstance().sendMessage(message, null, null, null);
        dismissAllowingStateLoss();
    }
}
