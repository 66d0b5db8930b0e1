/*
 * Builds a tabbed screen of chat conversation lists and chat history, and chooses which tabs
 * appear from DeviceUtils2.isVg/isVx and the two history preference flags. onCreate reads the
 * target, chat id and restrict extras from the intent and picks the tab titles. setupView then
 * sizes the title bar, shows or hides the tab strip and asks a ChatHistoryPresenterImpl to load
 * history for the chat id. The presenter answers through onHistoryLoaded, which rebuilds every tab
 * and fragment with the loaded users. Message notifications are switched off in onResume and
 * switched back on when the screen pauses, is left by back or is destroyed.
 */
package com.alpha.common.ui.activity.chat;

import app.chatroom.ChatHistoryPresenter;
import app.chatroom.ChatHistoryCallback;
import app.chatroom.ChatHistoryPresenterImpl;

import app.helper.StatusBarHelper;
import app.helper.EdgeToEdgeHelper;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ui.ThemeActivity;

import com.alpha.common.ui.fragment.chat.ChatConversationListFragment;
import com.alpha.common.ui.fragment.chat.ConversationListFragment2;
import com.alpha.common.ui.fragment.chat.ChatHistoryFragment;
import com.alpha.origin.entity.chat.ChatUser;

import binding.ActivityChatConversationListBinding;

import app.base.PrefKeys;

import app.model.TabItem;

import app.chat.provider.ReceiveMessageListenerImpl;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceUtils2;

public class ChatConversationListActivity extends ThemeActivity implements ChatHistoryCallback, View.OnClickListener {
    private ActivityChatConversationListBinding binding;
    /**
     * Set once in onCreate before the presenter is created; refreshTabs reads it by index, so its
     * length decides which tabs are built.
     */
    private String[] tabTitles;
    /**
     * Kept parallel with tabItems: the fragment at each index belongs to the tab entry at the same
     * index, as setTabData expects.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    private ChatHistoryPresenter presenter;
    /**
     * Intent extras passed unchanged to ChatHistoryFragment.newInstance; each stays null when its
     * extra is absent.
     */
    private String targetId, chatId, restrictFlag;

    // Adds a tab whose fragment receives the users as "data"
    private void addTab(String title, List<ChatUser> users) {
        tabItems.add(new TabItem(title, R.drawable.tab_icon_selected, R.drawable.tab_icon_normal));
        Fragment fragment = new ConversationListFragment2();
        Bundle bundle = new Bundle();
        // The users are copied into a new ArrayList for the bundle; with null or empty users the
        // bundle gets no "data" key at all.
        if (users != null && users.size() > 0) {
            bundle.putParcelableArrayList("data", new ArrayList<>(users));
        }
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    /**
     * Clears both lists first, so each history load replaces the tabs instead of adding to them.
     */
    private void refreshTabs(List<ChatUser> users) {
        fragments.clear();
        tabItems.clear();

        // On isVg/isVx devices with either flag "1", tab 0 is history and tab 1 the user list, and
        // titles past index 1 are ignored; with neither flag there is one user-list tab.
        if (DeviceUtils2.isVg(this) || DeviceUtils2.isVx(this)) {
            if ("1".equals(PrefKeys.chatHistoryFlag.get(this)) || "1".equals(PrefKeys.roomHistoryFlag.get(this))) {
                for (int i = 0; i < tabTitles.length; i++) {
                    if (i == 0) {
                        tabItems.add(new TabItem(tabTitles[i], R.drawable.tab_icon_selected, R.drawable.tab_icon_normal));
                        fragments.add(ChatHistoryFragment.newInstance(chatId, targetId, restrictFlag));
                    } else if (i == 1) {
                        addTab(tabTitles[i], users);
                    }
                }
            } else {
                addTab(tabTitles[0], users);
            }
        } else {
            // Other devices: tab 0 is always ChatConversationListFragment; with three titles
            // history sits at 1 and users at 2, with two titles users sit at 1.
            for (int i = 0; i < tabTitles.length; i++) {
                if (i == 0) {
                    tabItems.add(new TabItem(tabTitles[i], R.drawable.tab_icon_selected, R.drawable.tab_icon_normal));
                    fragments.add(ChatConversationListFragment.newInstance(false));
                } else if (i == 1) {
                    // With three titles the second tab is the history tab
                    if (tabTitles.length == 3) {
                        tabItems.add(new TabItem(tabTitles[i], R.drawable.tab_icon_selected, R.drawable.tab_icon_normal));
                        fragments.add(ChatHistoryFragment.newInstance(chatId, targetId, restrictFlag));
                    } else {
                        addTab(tabTitles[i], users);
                    }
                } else if (i == 2) {
                    addTab(tabTitles[i], users);
                }
            }
        }

        // Both lists go to the tab layout, which places the fragments in fragmentContainer; the
        // select listeners below are empty, so switching tabs needs nothing more here.
        binding.tabLayout.setTabData(tabItems, this, R.id.fragmentContainer, fragments);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
            }
        });
    }

    /**
     * Called once from onCreate. The title bar is 44dp plus the status bar height so its content
     * clears the status bar in immersive mode; at density 3, 44dp is 132px.
     */
    private void setupView(String id) {
        StatusBarHelper.setImmersive(this, true);
        EdgeToEdgeHelper.applyInsets(this, findViewById(android.R.id.content));
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ViewAnimator.dpToPxRounded(44.0f, this) + StatusBarHelper.getStatusBarHeight(this));
        binding.titleBar.setLayoutParams(layoutParams);
        // Uses the same device and flag checks as refreshTabs: where only one tab is built, the
        // tab strip and its divider are hidden.
        if (DeviceUtils2.isVg(this) || DeviceUtils2.isVx(this)) {
            binding.titleText.setText(getString(R.string.chatListTitle));
            if ("1".equals(PrefKeys.chatHistoryFlag.get(this)) || "1".equals(PrefKeys.roomHistoryFlag.get(this))) {
                ViewAnimator.setVisibleOrGone(this.binding.tabLayout, true);
                ViewAnimator.setVisibleOrGone(this.binding.tabDivider, true);
            } else {
                ViewAnimator.setVisibleOrGone(this.binding.tabLayout, false);
                ViewAnimator.setVisibleOrGone(this.binding.tabDivider, false);
            }
        } else {
            ViewAnimator.setVisibleOrGone(this.binding.tabLayout, true);
            ViewAnimator.setVisibleOrGone(this.binding.tabDivider, true);
        }
        // The presenter reports back to this activity through onHistoryLoaded and is released in
        // onDestroy.
        this.presenter = new ChatHistoryPresenterImpl(this, this);
        this.presenter.loadHistory(id);
    }

    @Override
    public void onHistoryLoaded(List<ChatUser> users) {
        refreshTabs(users);
    }

    @Override
    public void onBackPressed() {
        // The back button in onClick also ends up here, so both ways out turn notifications back
        // on.
        ReceiveMessageListenerImpl.setNotificationEnabled(true);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == this.binding.backButton.getId()) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityChatConversationListBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.backButton.setOnClickListener(this);
        if (getIntent() != null) {
            this.targetId = getIntent().getStringExtra("targetId");
            this.chatId = getIntent().getStringExtra("id");
            this.restrictFlag = getIntent().getStringExtra("restrict");
        }
        // These branches must match refreshTabs, which reads titles by index: three titles make
        // the non-isVg/isVx layout put history at index 1.
        if ("1".equals(PrefKeys.chatHistoryFlag.get(this)) || "1".equals(PrefKeys.roomHistoryFlag.get(this))) {
            if (DeviceUtils2.isVg(this) || DeviceUtils2.isVx(this)) {
                this.tabTitles = getResources().getStringArray(R.array.historyTabs);
            } else {
                this.tabTitles = getResources().getStringArray(R.array.conversationTabsWithHistory);
            }
        } else if (DeviceUtils2.isVg(this) || DeviceUtils2.isVx(this)) {
            // A single title, so refreshTabs builds just one user-list tab.
            this.tabTitles = new String[]{getString(R.string.chatListTitle)};
        } else {
            this.tabTitles = getResources().getStringArray(R.array.conversationTabs);
        }

        setupView(this.chatId);
    }

    @Override
    protected void onDestroy() {
        ReceiveMessageListenerImpl.setNotificationEnabled(true);
        // presenter is assigned in setupView during onCreate, so it is set by the time this runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        ReceiveMessageListenerImpl.setNotificationEnabled(true);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Turned off while the list is visible; onPause, onBackPressed and onDestroy turn it back on.
        ReceiveMessageListenerImpl.setNotificationEnabled(false);
        super.onResume();
    }
}
