/*
 * Lists chat rooms in a paged, searchable, pull-to-refresh list under a pinned system room header,
 * and opens or returns the room the user picks. A RoomPresenterImpl loads pages through
 * loadRoomInfo and reports back through showRoomUsers, showRoomState and the banker callbacks. The
 * page, refreshing, loadingMore and noMoreData fields are shared by search, refresh and endless
 * scroll; they decide which request may start and whether a result replaces or extends the
 * adapter. Picking a room goes through RoomLauncher.checkRoomAccess, whose listener callbacks
 * finish with the room, ask the presenter for a banker check or reload the list. In select mode
 * the room is opened directly; otherwise it goes back to the caller as the "data" extra with
 * RESULT_OK.
 */
package com.alpha.common.ui.activity.chat;

import app.chatroom.RoomPresenter;
import app.chatroom.RoomView;
import app.chatroom.RoomPresenterImpl;

import app.helper.StatusBarHelper;
import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;
import app.helper.RoomLauncher;
import app.helper.ImageLoader;

import app.dialog.LoadMoreAdapter;

import com.alpha.book.R;

import app.adapter.ChatRoomAdapter;

import app.chat.listener.ChatRoomMenuListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ThemeActivity;

import com.alpha.common.ui.fragment.chat.PasswordDialogFragment;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chat.ChatRoomList;

import binding.ActivityChatMoreRoomBinding;

import app.util.ToastUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.listener.EndlessScrollListener;
import app.listener.ItemClickListener;

import com.jakewharton.rxbinding2.view.RxView;

public class ChatMoreRoomActivity extends ThemeActivity implements ItemClickListener, RoomView, View.OnClickListener {
    private ActivityChatMoreRoomBinding binding;
    private ChatRoomAdapter roomAdapter;
    private LoadMoreAdapter adapterWrapper;
    private String targetId;
    /**
     * From the boolean "type" extra: true opens the chosen room, false returns it as the activity
     * result.
     */
    private boolean selectMode;
    /**
     * The first system room of the first response that has any; it is assigned only while null, so
     * later pages and searches keep the same header.
     */
    private ChatRoom firstRoom;
    private String currentRoomId;
    private RoomPresenter presenter;
    private String searchKeyword;
    /**
     * Page numbers start at 1; loadMoreRooms increments the page, and search, cancel, refresh and
     * initView reset it to 1.
     */
    private int page = 1;
    /**
     * Used for every request and for the noMoreData check in showRoomUsers.
     */
    private final int pageSize = 150;
    /**
     * refreshing blocks a second page-1 reload, loadingMore blocks overlapping scroll loads and
     * noMoreData stops paging; showRoomUsers clears the first two.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;
    private boolean noMoreData = false;

    /**
     * finish() runs in both modes; in select mode the room is opened through RoomLauncher instead
     * of being set as the result.
     */
    private void finishWithResult(ChatRoom r) {
        if (this.selectMode) {
            RoomLauncher.openChatRoom(this, r.getRyChatRoomId(), r);
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", r);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void initRecycler() {
        // Pull-to-refresh goes through onRefreshRooms, so it is ignored while a reload is pending.
        this.binding.refreshLayout.setOnRefreshListener(this::onRefreshRooms);

        this.binding.roomList.setHasFixedSize(true);
        this.binding.roomList.setItemAnimator(new DefaultItemAnimator());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        this.binding.roomList.setLayoutManager(gridLayoutManager);
        this.binding.roomList.setNestedScrollingEnabled(false);

        this.roomAdapter = new ChatRoomAdapter();
        this.roomAdapter.setListener(this);

        // The RecyclerView is given the LoadMoreAdapter wrapper with the load_more_footer layout,
        // toggled by setLoadingMore, while room data changes go to roomAdapter.
        adapterWrapper = new LoadMoreAdapter(R.layout.load_more_footer, new RecyclerView.Adapter[]{roomAdapter});
        this.binding.roomList.setAdapter(adapterWrapper);

        this.binding.roomList.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // loadMoreRooms repeats this check and also stops once noMoreData is set.
                if (!loadingMore) loadMoreRooms();
            }
        });
    }

    private void onRefreshRooms() {
        if (!refreshing) requestRoomList();
    }

    /**
     * Focus is cleared for every editor action, but only the search action is consumed (true);
     * other actions return false.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        binding.searchInput.clearFocus();
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            BrowserLauncher.hideKeyboard(this, binding.searchInput);
            // An empty field sets the keyword to "", the same value initView and cancel send for
            // an unfiltered list.
            if (binding.searchInput.getText().length() == 0)
                searchKeyword = "";
            else
                searchKeyword = binding.searchInput.getText().toString();
            // The search starts again from page 1 and passes false, so the adapter's list is
            // replaced.
            page = 1;
            noMoreData = false;
            presenter.loadRoomInfo(searchKeyword, page, pageSize, false);
            return true;
        }
        return false;
    }

    @SuppressLint("CheckResult")
    private void initView() {
        // The first request below sends "" as the keyword, while searchKeyword itself stays null
        // until a search or cancel sets it, and refresh and paging send that field.
        page = 1;
        StatusBarHelper.setTranslucent(this);
        // The bar is 44dp high and pushed down by a top margin equal to the status bar height,
        // since the translucent status bar overlays the content.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ViewAnimator.dpToPxRounded(44.0f, this));
        lp.topToTop = 0;
        lp.setMargins(0, StatusBarHelper.getStatusBarHeight(this), 0, 0);
        binding.titleBar.setLayoutParams(lp);

        binding.searchInput.setOnEditorActionListener((v, actionId, event) ->
                onSearchAction(v, actionId, event));

        // Ignore repeated taps on the room icon within one second
        RxView.clicks(binding.roomIcon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> onRoomEnterClicked(event));

        initRecycler();
        presenter.loadRoomInfo("", page, pageSize, false);
    }

    /**
     * Runs for throttled taps on the room icon. It does nothing until showRoomUsers sets firstRoom
     * and shows a toast when the presenter reports speaking disabled. Outside select mode, tapping
     * the room already open (targetId) just finishes.
     */
    private void onRoomEnterClicked(Object obj) throws Exception {
        if (presenter.isSpeakDisabled()) {
            ToastUtils.show(R.string.speakDisabledTip, this);
            return;
        }
        if (firstRoom != null) {
            if (selectMode) {
                RoomLauncher.openChatRoom(this, firstRoom.getRyChatRoomId(), firstRoom);
            } else {
                // currentRoomId is set only when the first system room has type "0", so the id is
                // read from firstRoom itself.
                if (!firstRoom.getRyChatRoomId().equals(targetId))
                    RoomLauncher.checkRoomAccess(this, getSupportFragmentManager(),
                            firstRoom.getRyChatRoomId(), firstRoom, new RoomMenuCallback(this));
                else
                    finish();
            }
        }
    }

    /**
     * Example: after page 1 returns 150 rooms of a total of 400, this sends page 2 with the append
     * flag true; the footer shows only if the adapter already holds items.
     */
    private void loadMoreRooms() {
        if (loadingMore || noMoreData) return;
        loadingMore = true;
        page++;
        presenter.loadRoomInfo(searchKeyword, page, pageSize, true);
        adapterWrapper.setLoadingMore(roomAdapter.getItemCount() > 0);
    }

    /**
     * Resets paging and asks for page 1 with the current keyword. It is skipped during a refresh
     * or before the presenter exists, so callers that must reload clear refreshing first.
     */
    private void requestRoomList() {
        if (!refreshing && presenter != null) {
            page = 1;
            refreshing = true;
            noMoreData = false;
            presenter.loadRoomInfo(searchKeyword, page, pageSize, false);
        }
    }

    @Override
    public void showRoomState(ChatRoomList data, int state, int total, boolean refresh) {
        refreshing = false;
        binding.refreshLayout.setRefreshing(false);
        roomAdapter.clearMarquee();
        if (firstRoom != null) ViewAnimator.setVisibleOrGone(binding.systemRoomLabel, false);
    }

    @Override
    public void onBankerAccepted(ChatRoom roomInfo, String title, String message, String password) {
        RoomLauncher.showCreateRoomDialog(getSupportFragmentManager(), title, password,
                new PasswordDialogFragment.ResultListener() {
                    @Override
                    public void onSuccess() {
                        refreshing = false;
                        requestRoomList();
                    }

                    @Override
                    public void onError() {
                        finishWithResult(roomInfo);
                    }
                });
    }

    @Override
    public void onBankerRejected(ChatRoom roomInfo) {
        // A rejected banker check still finishes with the room.
        finishWithResult(roomInfo);
    }

    @Override
    public void showRoomUsers(int total, ChatRoomList data, boolean refresh) {
        refreshing = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        if (refresh) adapterWrapper.setLoadingMore(false);

        // In this branch the inner condition can never hold, so the label is hidden when the
        // response has no system rooms and shown otherwise.
        if (data.getSystemChatRooms() == null || data.getSystemChatRooms().size() <= 0) {
            ViewAnimator.setVisibleOrGone(binding.systemRoomLabel, firstRoom != null && data.getSystemChatRooms() != null
                    && data.getSystemChatRooms().size() > 0);
        } else {
            ViewAnimator.setVisibleOrGone(binding.systemRoomLabel, true);
        }

        // All rooms are loaded once the total fits into the pages requested so far
        if (total <= page * pageSize) noMoreData = true;

        // firstRoom takes the first system room whatever its type, but the header views are filled
        // and shown only for type "0".
        if (firstRoom == null) {
            if (data.getSystemChatRooms() != null) {
                if (data.getSystemChatRooms().size() > 0) {
                    ChatRoom room = data.getSystemChatRooms().get(0);
                    firstRoom = data.getSystemChatRooms().get(0);
                    if (room.getType().equals("0")) {
                        setIntroText(room.getRoomDesc());
                        ImageLoader.loadImage(binding.roomIcon, room.getRoomIcon(), R.drawable.default_room_icon, this);
                        binding.roomNoText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.roomNoFormat), room.getRoomNo()));
                        binding.roomNameText.setText(room.getRoomName());
                        binding.onlineCountText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.onlineCountFormat), room.getOnlineAmount()));
                        currentRoomId = room.getRyChatRoomId();
                        ViewAnimator.setVisibleOrGone(binding.systemRoomLayout, true);
                    }
                } else if (firstRoom == null) {
                    ViewAnimator.setVisibleOrGone(binding.systemRoomLayout, false);
                    binding.roomIcon.setImageResource(R.drawable.default_room_icon);
                }
            } else {
                ViewAnimator.setVisibleOrGone(binding.systemRoomLayout, false);
                binding.roomIcon.setImageResource(R.drawable.default_room_icon);
            }
        }

        // An empty or missing room page hides the list. With an empty page the no-rooms toast also
        // needs an empty adapter and no system rooms; with a missing page only the system rooms
        // are checked.
        if (data.getChatRooms() != null) {
            if (data.getChatRooms().size() > 0) {
                ViewAnimator.setVisibleOrGone(binding.roomList, true);
                if (roomAdapter != null) {
                    if (refresh) {
                        roomAdapter.addAll(data.getChatRooms());
                    } else {
                        roomAdapter.replaceItems(data.getChatRooms());
                    }
                }
            } else {
                if (roomAdapter.getItemCount() > 0) {
                    ViewAnimator.setVisibleOrGone(binding.roomList, false);
                    binding.refreshLayout.setRefreshing(false);
                } else {
                    ViewAnimator.setVisibleOrGone(binding.roomList, false);
                    if (data.getSystemChatRooms() == null || data.getSystemChatRooms().size() == 0) {
                        ToastUtils.show(R.string.noRoomTip, this);
                    }
                }
            }
        } else {
            ViewAnimator.setVisibleOrGone(binding.roomList, false);
            if (data.getSystemChatRooms() == null || data.getSystemChatRooms().size() == 0) {
                ToastUtils.show(R.string.noRoomTip, this);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Returns early when the adapter has no item at this position.
        if (roomAdapter.getItem(position) == null) return;
        if (presenter.isSpeakDisabled()) {
            ToastUtils.show(R.string.speakDisabledTip, this);
            return;
        }
        ChatRoom room = roomAdapter.getItem(position);
        if (roomAdapter.getItem(position).getRyChatRoomId().equals(targetId)) finish();
        // Outcomes: access granted, password success or a missing open level or password finish
        // with the room; a password-level denial asks the presenter for a banker check; a level
        // denial reloads page 1; a wrong password does nothing.
        RoomLauncher.checkRoomAccess(this, getSupportFragmentManager(), room.getRyChatRoomId(), room,
                new ChatRoomMenuListener() {
                    @Override
                    public void onAccessGranted() { finishWithResult(room); }

                    @Override
                    public void onPasswordLevelDenied() {
                        presenter.checkBankerStatus(room, room.getRoomId(), room.getBankLevel(), room.getRoomName());
                    }

                    @Override
                    public void onPasswordSuccess() { finishWithResult(room); }

                    @Override
                    public void onOpenLevelMissing() { finishWithResult(room); }

                    @Override
                    public void onRoomPasswordMissing() { finishWithResult(room); }

                    @Override
                    public void onLevelDenied() {
                        refreshing = false;
                        requestRoomList();
                    }

                    @Override
                    public void onPasswordError() {}
                });
    }

    // Shows the HTML room description, padded with spaces, in the scrolling notice
    public void setIntroText(String text) {
        // Example: "&lt;b&gt;Hi&lt;/b&gt;" is decoded to "<b>Hi</b>" and then parsed again to
        // "Hi"; toString drops any styling, so the notice gets plain text. An empty description
        // leaves the builder empty, and the notice is neither set nor scrolled.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(text)) {
            builder.append("         ");
            // API 24 and above use the overload with flags; older versions use the single-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.append(Html.fromHtml(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                builder.append(Html.fromHtml(Html.fromHtml(text).toString()));
            }
            builder.append("         ");
        }
        if (!TextUtils.isEmpty(builder)) {
            binding.noticeText.setText(builder.toString());
            binding.noticeText.startScroll();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            BrowserLauncher.hideKeyboard(this, binding.searchInput);
            finish();
        } else if (v.getId() == binding.titleText.getId() || v.getId() == binding.searchButton.getId()) {
            binding.searchButton.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            binding.searchLayout.setVisibility(View.VISIBLE);
            binding.searchInput.requestFocus();
            BrowserLauncher.showKeyboard(this, binding.searchInput);
        } else if (v.getId() == binding.cancelButton.getId()) {
            binding.searchButton.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.searchLayout.setVisibility(View.GONE);
            BrowserLauncher.hideKeyboard(this, binding.searchInput);
            // Cancel reloads the unfiltered page 1 only when text had been entered; the field is
            // cleared afterwards in either case.
            if (!TextUtils.isEmpty(binding.searchInput.getText())) {
                searchKeyword = "";
                page = 1;
                noMoreData = false;
                presenter.loadRoomInfo("", page, pageSize, false);
            }
            binding.searchInput.getText().clear();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatMoreRoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.searchButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        // Without the "type" extra selectMode stays false, so the chosen room is returned as a
        // result.
        if (getIntent() != null) {
            targetId = getIntent().getStringExtra("targetId");
            selectMode = getIntent().getBooleanExtra("type", false);
        }
        // The presenter must exist before initView, which sends the first loadRoomInfo; the
        // lifecycle methods below forward to it.
        presenter = new RoomPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        // Stops the scrolling that setIntroText and the adapter's marquees started, before the
        // views go away.
        binding.noticeText.setText("");
        binding.noticeText.stopScroll();
        roomAdapter.clearMarquee();
        super.onDestroy();
    }

    /**
     * Presenter calls come before super on the way down and after super on the way up.
     */
    @Override
    public void onPause() { presenter.onPause(); super.onPause(); }
    @Override
    public void onResume() { super.onResume(); presenter.onResume(); }
    @Override
    public void onStart() { super.onStart(); presenter.onStart(); }
    @Override
    public void onStop() { presenter.onStop(); super.onStop(); }

    // Handles the room access result for the pinned system room
    static class RoomMenuCallback implements ChatRoomMenuListener {
        /**
         * Keeps a reference to the activity and reads its firstRoom at each callback;
         * onRoomEnterClicked creates it only after checking that firstRoom is non-null. Each
         * outcome matches the per-item listener in onItemClick.
         */
        final ChatMoreRoomActivity activity;
        RoomMenuCallback(ChatMoreRoomActivity a) { activity = a; }
        @Override
        public void onAccessGranted() { activity.finishWithResult(activity.firstRoom); }
        @Override
        public void onPasswordLevelDenied() {
            activity.presenter.checkBankerStatus(activity.firstRoom,
                    activity.firstRoom.getRoomId(), activity.firstRoom.getBankLevel(),
                    activity.firstRoom.getRoomName());
        }
        @Override
        public void onPasswordSuccess() { activity.finishWithResult(activity.firstRoom); }
        @Override
        public void onOpenLevelMissing() { activity.finishWithResult(activity.firstRoom); }
        @Override
        public void onRoomPasswordMissing() { activity.finishWithResult(activity.firstRoom); }
        @Override
        public void onLevelDenied() {
            // Clears refreshing so requestRoomList is not skipped by a pending reload.
            activity.refreshing = false;
            activity.requestRoomList();
        }
        @Override
        public void onPasswordError() {}
    }
}
