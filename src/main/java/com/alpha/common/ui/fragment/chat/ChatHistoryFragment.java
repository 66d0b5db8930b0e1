/*
 * Shows a refreshable list of chat users for one conversation and opens a private chat for a
 * tapped user when the restriction argument and the stored privateChat preference both allow it.
 * initView reads the conversation id, target user id and restriction from the arguments, sets up
 * the list, and asks the ChatListPresenter3 for the first load. Results come back through
 * onDataLoaded. The isLoading flag ties pull-to-refresh requests to onDataLoaded, so only one
 * refresh is in flight at a time.
 */
package com.alpha.common.ui.fragment.chat;

import com.alpha.book.R;

import app.adapter.ChatUserAdapter3;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.activity.chat.PrivateChatActivity;
import com.alpha.origin.entity.chat.ChatUser2;

import app.commonbinding.SwipeRefreshListBinding;

import app.base.PrefKeys;

import app.util.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import app.listener.ItemClickListener;

public class ChatHistoryFragment
        extends BaseBindingFragment<SwipeRefreshListBinding>
        implements ChatListView2, ItemClickListener {

    private ChatListPresenter2 presenter;
    private ChatUserAdapter3 adapter;
    /**
     * Time of the last accepted item click in milliseconds; zero means no click has been accepted
     * yet.
     */
    private long lastClickTime;
    private String conversationId, targetUserId, restrictType;
    /**
     * Set when a refresh request is sent and cleared only in onDataLoaded, so a request that never
     * returns blocks every later refresh.
     */
    private boolean isLoading = false;

    /**
     * Refresh loads pass true as isRefresh, while the first load in initView passes false.
     */
    private void loadData(){
        if (!isLoading && presenter != null){
            isLoading = true;
            presenter.loadChatList(conversationId, targetUserId, true);
        }
    }

    private void onRefresh(){
        if (!isLoading){
            loadData();
        }
    }

    public static ChatHistoryFragment newInstance(String id, String tag, String restrict){
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("targetId",tag);
        bundle.putString("restrict",restrict);
        final ChatHistoryFragment fragment = new ChatHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SwipeRefreshListBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return SwipeRefreshListBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDataLoaded(List<ChatUser2> items) {
        // Clearing the flag here is what lets the next pull-to-refresh send a request.
        isLoading = false;
        binding.refreshLayout.setRefreshing(false);
        if (adapter != null){
            adapter.replaceItems(items);
        }
    }

    @Override
    public void onItemClick(int position) {

        // ignore clicks that follow the previous one within a second
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000){
            // The window is measured from the last accepted click, not the last attempt. With a
            // click accepted at 5000 ms, one at 5600 ms is dropped and one at 6100 ms, 1100 ms
            // later, is accepted.
            lastClickTime = System.currentTimeMillis();
        }else {
            return;
        }

        // The values must be exactly the strings 0 and 1. A missing argument or preference fails
        // the check and shows the cannot-open toast.
        if ("0".equals(restrictType) && "1".equals(PrefKeys.privateChat.load(requireContext()))){

            // Clearing the unread status runs asynchronously, and the chat screen is started
            // without waiting for it. The row is redrawn only on success, and an error is ignored.
            RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE,
                    adapter.getItem(position).getId(), new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            adapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });

            Bundle bundle = new Bundle();
            bundle.putString("targetId", adapter.getItem(position).getId());
            // The title sent to the chat screen is the nickname when it is present, otherwise the
            // plain name.
            bundle.putString("name", !TextUtils.isEmpty(adapter.getItem(position).getNickName())?
                    adapter.getItem(position).getNickName(): adapter.getItem(position).getName());
            bundle.putString("pic", adapter.getItem(position).getImgUrl());
            bundle.putString("value", adapter.getItem(position).getLevelUrl());
            bundle.putString("code", adapter.getItem(position).getName());
            bundle.putString("rates","");
            Intent intent = new Intent(requireContext(), PrivateChatActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            requireActivity().overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);

        }else {
            ToastUtils.showToast(R.string.cannotOpenChat,requireContext());
        }
    }

    @Override
    public void initView() {

        presenter = new ChatListPresenter3(requireActivity(), this);

        if (getArguments() != null){
            conversationId = getArguments().getString("id");
            targetUserId = getArguments().getString("targetId");
            restrictType = getArguments().getString("restrict");
        }

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new ChatUserAdapter3();
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);

        // The first load goes straight to the presenter with isRefresh set to false and without
        // setting isLoading.
        presenter.loadChatList(conversationId, targetUserId, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
    }
}
