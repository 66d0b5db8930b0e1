/*
 * Lists the invited users passed in as arguments and opens a private chat with the tapped user.
 * initView reads the list from the arguments, and setupAdapter fills the adapter and routes item
 * clicks to openPrivateChat. openPrivateChat clears the user's unread private messages and refuses
 * a chat with the logged-in user's own id. Otherwise it starts PrivateChatActivity with the user's
 * details.
 */
package com.alpha.common.ui.fragment.chat;

import com.alpha.book.R;

import app.adapter.ChatUserAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.activity.chat.PrivateChatActivity;
import com.alpha.expansion.util.ChatRoomUtil;
import com.alpha.origin.entity.chat.InvitedUser;

import binding.RecyclerListBinding;

import app.base.PrefKeys;

import app.util.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class ConversationListFragment3 extends BaseBindingFragment<RecyclerListBinding> {

    private ChatUserAdapter adapter;
    /**
     * Starts empty but is replaced by whatever the arguments hold, and that can be null when the
     * key is missing, hence the check in setupAdapter.
     */
    private ArrayList<InvitedUser> conversations = new ArrayList<>();

    private void setupAdapter(){
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new ChatUserAdapter();
        binding.recyclerView.setAdapter(adapter);

        if (conversations != null){
            adapter.replaceItems(conversations);
        }

        adapter.setListener(this::openPrivateChat);
    }

    /**
     * The unread status is cleared before the self check, so tapping one's own entry still clears
     * it and redraws the row on success.
     */
    private void openPrivateChat(int position) {

        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE,
                adapter.getItem(position).getUserId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });

        // An empty or missing stored user id skips this check, and the chat then opens for any
        // entry.
        if (!TextUtils.isEmpty(PrefKeys.userIdPref.load(requireContext()))
                && PrefKeys.userIdPref.load(requireContext()).equals(adapter.getItem(position).getUserId())){
            ToastUtils.showToast(R.string.cannotChatSelf,requireContext());
            return;
        }

        // The extras use the same keys as in ChatHistoryFragment, with rates left empty.
        Bundle bundle = new Bundle();
        bundle.putString("targetId", adapter.getItem(position).getUserId());
        bundle.putString("name", ChatRoomUtil.maskOrFallback(adapter.getItem(position).getNickName(),
                adapter.getItem(position).getUserCode()));
        bundle.putString("pic", adapter.getItem(position).getImgUrl());
        bundle.putString("value", adapter.getItem(position).getLevelIcon());
        bundle.putString("code", adapter.getItem(position).getUserCode());
        bundle.putString("rates","");
        Intent intent = new Intent(requireContext(), PrivateChatActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
    }

    public static ConversationListFragment3 newInstance(ArrayList<InvitedUser> data){
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", data);
        final ConversationListFragment3 fragment = new ConversationListFragment3();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RecyclerListBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return RecyclerListBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {

        if (getArguments() != null){
            conversations = getArguments().getParcelableArrayList("data");
        }
        setupAdapter();
    }
}
