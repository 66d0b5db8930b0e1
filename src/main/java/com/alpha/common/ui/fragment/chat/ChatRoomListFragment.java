/*
 * Lists chat rooms page by page, with pull-to-refresh and endless scrolling, and opens a room once
 * its access checks pass. The fragment keeps the paging state in pageNumber, refreshing,
 * loadingMore and lastPageReached. loadFirstPage resets that state and requests page 1, loadMore
 * requests the next page, and the presenter's answer arrives in onMembersShown, which appends or
 * replaces rows. chatRooms mirrors the adapter's rows, with a type "0" system room placed first.
 * Rooms are opened with request code 1, and a RESULT_OK return for that code reloads from page 1.
 */
package com.alpha.common.ui.fragment.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ChatRoomItemAdapter;

import app.base.PrefKeys;
import app.commonbinding.FriendlyRecyclerRefreshBinding;
import app.room.ChatRoomListPresenter;
import app.room.ChatRoomListView;
import app.chat.listener.ChatRoomMenuListener;
import app.dialog.LoadMoreAdapter;
import app.helper.RoomLauncher;
import app.helper.ViewAnimator;
import app.listener.EndlessScrollListener;
import app.listener.ItemClickListener;
import com.alpha.book.R;
import app.ui.BaseBindingFragment;
import app.util.ToastUtils;

import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chat.ChatRoomList;

import java.util.ArrayList;

public class ChatRoomListFragment extends BaseBindingFragment<FriendlyRecyclerRefreshBinding> implements ChatRoomListView, ItemClickListener {

    private ChatRoomListPresenter presenter;
    /**
     * Wraps dataAdapter to add a load-more footer row. The RecyclerView is given this wrapper,
     * while items are read and written through dataAdapter.
     */
    private LoadMoreAdapter adapter;
    private ChatRoomItemAdapter dataAdapter;
    private int pageNumber = 1;
    private final int pageSize = 20;
    private boolean refreshing = false;
    private boolean loadingMore = false;
    /**
     * Set once the server's row total fits within the pages fetched so far; while it is true,
     * loadMore sends nothing.
     */
    private boolean lastPageReached = false;
    private final ArrayList<ChatRoom> chatRooms = new ArrayList<>();
    /**
     * Read from the "type" argument; newInstance puts no such key, so getBoolean yields false for
     * instances created there.
     */
    private boolean typeFlag;
    private final int defaultType = 1;


    public static ChatRoomListFragment newInstance() {
        Bundle args = new Bundle();
        ChatRoomListFragment fragment = new ChatRoomListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {
        binding.swipeRefreshLayout.setOnRefreshListener(() -> onRefresh());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        dataAdapter = new ChatRoomItemAdapter(typeFlag);
        adapter = new LoadMoreAdapter(R.layout.room_list_item, dataAdapter);
        binding.recyclerView.setAdapter(adapter);

        // Scroll-triggered loads are filtered here by loadingMore and again inside loadMore, which
        // also checks lastPageReached.
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!loadingMore) {
                    loadMore();
                }
            }
        });

        dataAdapter.setItemClickListener(this);
    }

    /**
     * The refreshing guard makes overlapping refreshes send a single request. chatRooms is emptied
     * at once, but the adapter keeps its rows until a response replaces them.
     */
    private void loadFirstPage() {
        if (!refreshing && null != presenter) {
            chatRooms.clear();
            pageNumber = 1;
            refreshing = true;
            lastPageReached = false;
            presenter.loadMembers(pageNumber, pageSize, false);
            presenter.checkAdmin();
        }
    }

    private void onRefresh() {
        if (!refreshing) {
            loadFirstPage();
        }
    }


    /**
     * pageNumber is pre-incremented, so after page 1 the next request asks for page 2, then page
     * 3, and so on.
     */
    private void loadMore() {
        if (!loadingMore && !lastPageReached) {
            loadingMore = true;
            presenter.loadMembers(++pageNumber, pageSize, true);
            // The footer spinner is shown only if the list already has rows, so an empty list
            // never shows a lone footer.
            adapter.setLoadMoreVisible(dataAdapter.getItemCount() > 0);
        }
    }

    /**
     * Entry point for the host: reloads page 1 and passes the stored speak-status preference to
     * the presenter.
     */
    public void refreshChatRooms() {
        if (null != presenter) {
            loadFirstPage();
            presenter.setSpeakStatus(PrefKeys.stringPrefB.load(requireContext()));
        }
    }

    /**
     * Clears refreshing and stops the swipe spinner; binding is null-checked because this runs
     * from presenter callbacks that may come after the view is gone.
     */
    @Override
    public void onLoadFinished() {
        refreshing = false;
        if (null != binding) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Shows the room's password dialog; only its onError path opens the room, using request code 1
     * so a successful return reloads the list. onSuccess does nothing.
     */
    @Override
    public void onAuthorityGranted(int position, String roomId, ChatRoom chatRoom) {
        RoomLauncher.showCreateRoomDialog(getChildFragmentManager(), chatRoom.getRoomId(), chatRoom.getRoomName(), new PasswordDialogFragment.ResultListener() {
            @Override
            public void onSuccess() {

            }


            @Override
            public void onError() {
                RoomLauncher.openChatRoomForResult(ChatRoomListFragment.this, 1, position, roomId, chatRoom);
            }

        });
    }

    @Override
    public void onItemClick(final int position) {
        // Ignores a click position that is beyond the adapter's current item count.
        if (null != dataAdapter && dataAdapter.getItemCount() > position) {
            // Muted users get a toast, and no access check or room launch happens.
            if (presenter.isMuted()) {
                ToastUtils.show(R.string.GUEST_NO_ENTRY, requireActivity());
            } else {
                // Four outcomes open the room with the clicked position and item: missing
                // password, password success, missing open level and access granted. A
                // password-level denial asks the presenter to check room authority instead.
                // Password error and level denial do nothing.
                RoomLauncher.checkRoomAccess(requireActivity(), getChildFragmentManager(), dataAdapter.getItem(position).getRyChatRoomId(), dataAdapter.getItem(position),new ChatRoomMenuListener() {
                    @Override
                    public void onPasswordError() {

                    }

                    @Override
                    public void onRoomPasswordMissing() {
                        RoomLauncher.openChatRoomForResult(ChatRoomListFragment.this,1,position,dataAdapter.getItem(position).getRyChatRoomId(),dataAdapter.getItem(position));
                    }

                    @Override
                    public void onPasswordSuccess() {
                        RoomLauncher.openChatRoomForResult(ChatRoomListFragment.this,1,position,dataAdapter.getItem(position).getRyChatRoomId(),dataAdapter.getItem(position));
                    }

                    @Override
                    public void onOpenLevelMissing() {
                        RoomLauncher.openChatRoomForResult(ChatRoomListFragment.this,1,position,dataAdapter.getItem(position).getRyChatRoomId(),dataAdapter.getItem(position));
                    }

                    @Override
                    public void onAccessGranted() {
                        RoomLauncher.openChatRoomForResult(ChatRoomListFragment.this,1,position,dataAdapter.getItem(position).getRyChatRoomId(),dataAdapter.getItem(position));
                    }

                    @Override
                    public void onPasswordLevelDenied() {
                        presenter.checkRoomAuthority(position, dataAdapter.getItem(position).getRyChatRoomId(),dataAdapter.getItem(position));
                    }

                    @Override
                    public void onLevelDenied() {

                    }
                });



            }
        }
    }

    @Override
    public void onAuthorityDenied(int position, String roomId, ChatRoom chatRoom) {
        RoomLauncher.openChatRoomForResult(this, 1, position, roomId, chatRoom);
    }


    /**
     * Empties both the mirror list and the adapter without reading the result.
     */
    @Override
    public void onMembersLoaded(ChatRoomList result, int pageNum, int pageSize, boolean loadMore) {
        onLoadFinished();
        chatRooms.clear();
        dataAdapter.clearItems();
    }

    @Override
    public void onMembersShown(int rows, ChatRoomList result, boolean loadMore) {
        onLoadFinished();
        loadingMore = false;
        if (loadMore) {
            adapter.setLoadMoreVisible(false);
        }
        // Example with pageSize 20 and a total of 45 rows: after page 2 the check is 45 <= 40, so
        // the flag stays false; after page 3 it is 45 <= 60, so the flag is set.
        if (rows <= pageNumber * pageSize) {
            lastPageReached = true;
        }

        // Only the first system room is used, and only if its type is "0". It is added to
        // chatRooms ahead of the regular rooms so it stays on top. It goes to the adapter here
        // only when no regular rooms came back, because otherwise the replace below already
        // includes it.
        if (result.getSystemChatRooms() != null) {
            if (!result.getSystemChatRooms().isEmpty()) {
                ChatRoom chatRoom = result.getSystemChatRooms().get(0);
                if (chatRoom.getType().equals("0")) {
                    ViewAnimator.setVisibleOrGone(binding.recyclerView, true);
                    chatRooms.add(chatRoom);
                    if(result.getChatRooms() == null || result.getChatRooms().isEmpty()) {
                        dataAdapter.replaceItems(chatRooms);
                    }
                }
            }
        }

        if (result.getChatRooms() != null) {
            if (!result.getChatRooms().isEmpty()) {
                ViewAnimator.setVisibleOrGone(binding.recyclerView, true);
                if(dataAdapter != null) {
                    // A load-more page is appended to both lists. A first page instead replaces
                    // the adapter contents with chatRooms, which holds the system room, if any,
                    // followed by the new rooms.
                    if (loadMore) {
                        chatRooms.addAll(result.getChatRooms());
                        dataAdapter.addAll(result.getChatRooms());
                    } else {
                        chatRooms.addAll(result.getChatRooms());
                        dataAdapter.replaceItems(chatRooms);
                    }
                }
            } else {
                // The list is hidden and the empty toast shown only when neither regular rooms nor
                // system rooms were returned.
                if (result.getSystemChatRooms() == null || result.getSystemChatRooms().isEmpty()) {
                    ViewAnimator.setVisibleOrGone(binding.recyclerView, false);
                    ToastUtils.show(R.string.ROOM_LIST_EMPTY, requireActivity());
                }
            }
        } else {
            if (result.getSystemChatRooms() == null || result.getSystemChatRooms().isEmpty()) {
                ViewAnimator.setVisibleOrGone(binding.recyclerView, false);
                ToastUtils.show(R.string.ROOM_LIST_EMPTY, requireActivity());
            }
        }
    }

    @Override
    public FriendlyRecyclerRefreshBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FriendlyRecyclerRefreshBinding.inflate(inflater, container, false);
    }


    /**
     * Resets paging and requests page 1 directly rather than through loadFirstPage, so refreshing
     * is not set for this first request.
     */
    @Override
    public void initView() {
        if (getArguments() != null){
            typeFlag = getArguments().getBoolean("type");
        }
        presenter = new ChatRoomPresenter(requireActivity(), this);
        setupRecyclerView();
        chatRooms.clear();
        pageNumber = 1;
        lastPageReached = false;
        presenter.loadMembers(pageNumber, pageSize, false);
        presenter.checkAdmin();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        // Code 1 is the request code used by every openChatRoomForResult call in this class.
        if (requestCode == 1) {
            loadFirstPage();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the base class tears down the view.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
