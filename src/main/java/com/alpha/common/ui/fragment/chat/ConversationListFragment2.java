package com.alpha.common.ui.fragment.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ChatRoomMemberAdapter;
import app.base.PrefKeys;
import app.commonbinding.ConversationListBinding;
import app.ui.BaseBindingFragment;
import app.util.ToastUtils;

import com.alpha.book.R;

import com.alpha.common.ui.activity.chat.PrivateChatActivity;
import com.alpha.expansion.util.ChatRoomUtil;
import com.alpha.origin.entity.chat.ChatUser;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/**
 * Shows a list of chat users passed in under the "data" argument; tapping one clears its unread
 * state and opens a private chat unless it is the current user.
 */
public class ConversationListFragment2 extends BaseBindingFragment<ConversationListBinding> {

    ChatRoomMemberAdapter adapter;
    private ArrayList<ChatUser> conversations = new ArrayList<>();


    @Override
    public ConversationListBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return ConversationListBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // May leave conversations null if the bundle has no "data" list; setupList checks for
            // that before handing items to the adapter.
            conversations = getArguments().getParcelableArrayList("data");
        }

        setupList();
    }

    private void setupList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new ChatRoomMemberAdapter();
        binding.recyclerView.setAdapter(adapter);
        if (conversations != null) {
            adapter.setItems(conversations);
        }
        adapter.setListener(this::openChat);
    }

    private void openChat(int position) {
        // The unread clear runs asynchronously and independently of the branch below, so it also
        // happens when the tapped user is the current user; on success only that row is rebound.
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, adapter.getItem(position).getUserId(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });

        // 目标为当前用户时只提示，不打开私聊
        if (!TextUtils.isEmpty(PrefKeys.userId.load(requireContext())) && PrefKeys.userId.load(requireContext()).equals(adapter.getItem(position).getUserId())) {
            ToastUtils.show(R.string.cannotChatWithSelf, requireContext());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("targetId", adapter.getItem(position).getUserId());
            // The display name goes through ChatRoomUtil.maskOrFallback with the user code as the
            // second argument, unlike UserInfoDialogFragment which passes the raw nickname.
            bundle.putString("name", ChatRoomUtil.maskOrFallback(adapter.getItem(position).getNickName(), adapter.getItem(position).getUserCode()));
            bundle.putString("pic", adapter.getItem(position).getImgUrl());
            bundle.putString("value", adapter.getItem(position).getLevelIcon());
            bundle.putString("code", adapter.getItem(position).getUserCode());
            // Rates are always sent empty from this list; the chat screen receives no hit rate
            // from here.
            bundle.putString("rates", "");
            Intent intent = new Intent(requireContext(), PrivateChatActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            // Must follow startActivity so the custom transition applies to the launch just made.
            requireActivity().overridePendingTransition(R.anim.chat_enter, R.anim.chat_exit);
        }

    }
}
