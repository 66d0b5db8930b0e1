package com.alpha.common.ui.fragment.chat;

import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.activity.chat.ChatActivity;
import com.alpha.origin.entity.chat.InvitedUser;

import app.commonbinding.SwipeTabBinding;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceUtils2;

public class ChatTabFragment extends BaseBindingFragment<SwipeTabBinding> implements ChatInviteView {

    private final ArrayList<Fragment> fragments = new ArrayList<>();

    private String[] titles;
    private final int initialPage = 1;
    private final int pageSize = 20;
    private ChatInvitePresenter presenter;
    private boolean hasInvited = false;

    private ArrayList<InvitedUser> invitedList = new ArrayList<>();

    private boolean loading = false;
    private TabPagerAdapter adapter;

    @Override
    public SwipeTabBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return SwipeTabBinding.inflate(inflater, container, false);
    }

    public void reload() {
        //被邀请
        setUnreadCount(0);
        presenter.loadInvitedList(initialPage, pageSize, false);
    }

    public void hideInvitedTab() {
        setUnreadCount(0);
        hasInvited = false;
        //刷新页面
        setupTabs();
    }

    private void loadInvited() {
        if (loading) {
            return;
        }
        if (presenter != null) {
            presenter.loadInvitedList(initialPage, pageSize, false);
        }
    }

    private void setupTabs() {

        fragments.clear();
        initTitles();
        for (int i = 0; i < titles.length; i++) {
            String s = titles[i];
            if (s.contains(getString(R.string.groupTabTitle))) {
                fragments.add(ChatRoomListFragment.newInstance());
            } else if (s.contains(getString(R.string.sessionTabTitle))) {
                fragments.add(ChatConversationListFragment.newInstance(true));
            } else if (s.contains(getString(R.string.invitedTabTitle))) {
                if (hasInvited) {
                    fragments.add(ConversationListFragment3.newInstance(invitedList));
                }
            }
        }
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.setAdapter(adapter);
        binding.tabStrip.setupWithViewPager(binding.pager);
        binding.pager.setCurrentItem(0);
        adapter.setFragments(fragments);
    }

    private void initTitles() {
        if (hasInvited) {
            titles = new String[]{"群组", "团队", "会话"};
        } else {
            titles = new String[]{"群组", "会话"};
        }
    }

    private void refreshData() {
        if (loading) {
            return;
        }
        loadInvited();
    }

    public void refreshGroupTab() {
        if (fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment != null && fragment.isAdded() && fragment instanceof ChatRoomListFragment) {
                    ((ChatRoomListFragment) fragment).refreshChatRooms();
                    break;
                }
            }
        }
    }

    public void refreshSessionTab() {
        if (fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment != null && fragment.isAdded() && fragment instanceof ChatConversationListFragment) {
                    ((ChatConversationListFragment) fragment).scheduleRefresh();
                    break;
                }
            }
        }
    }

    public void setUnreadCount(int count) {
        if (count > 0) {
            ViewAnimator.setVisibleOrGone(binding.emptyText, true);
            if (count > 99) {
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topToTop = R.id.badgeAnchor;
                layoutParams.rightToRight = R.id.badgeAnchor;
                layoutParams.setMargins(0, ViewAnimator.dpToPxRounded(3, requireContext()), ViewAnimator.dpToPxRounded(3, requireContext()), 0);
                binding.emptyText.setLayoutParams(layoutParams);
                binding.emptyText.setPadding(ViewAnimator.dpToPxRounded(1, requireContext()), 0, ViewAnimator.dpToPxRounded(1, requireContext()), 0);
                binding.emptyText.setText(getString(R.string.unread_overflow));
                binding.emptyText.setBackgroundResource(R.drawable.badge_wide_background);
            } else {
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewAnimator.dpToPxRounded(16, requireContext()), ViewAnimator.dpToPxRounded(16, requireContext()));
                layoutParams.topToTop = R.id.badgeAnchor;
                layoutParams.rightToRight = R.id.badgeAnchor;
                layoutParams.setMargins(0, ViewAnimator.dpToPxRounded(3, requireContext()), ViewAnimator.dpToPxRounded(3, requireContext()), 0);
                binding.emptyText.setLayoutParams(layoutParams);
                binding.emptyText.setPadding(0, 0, 0, 0);
                binding.emptyText.setText(String.valueOf(count));
                binding.emptyText.setBackgroundResource(R.drawable.badge_round_background);
            }

        } else {
            ViewAnimator.setVisibleOrGone(binding.emptyText, false);
        }
    }

    @Override
    public void stopRefreshing() {
        loading = false;
        if (binding != null) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void initView() {
        initTitles();
        if (!(getActivity() instanceof ChatActivity)) {
            ViewGroup.LayoutParams layoutParams = binding.divider.getLayoutParams();
            layoutParams.height = StatusBarHelper.getStatusBarHeight(requireContext());
            binding.divider.setLayoutParams(layoutParams);
        }
        if (DeviceUtils2.isVg(requireContext()) && !DeviceUtils2.isVx(requireContext()) && !DeviceUtils2.isVWhiteBlue(requireContext())) {
            binding.pager.setBackgroundResource(R.color.pager_background);
        }
        presenter = new ChatInvitePresenter(requireContext(), this);
        presenter.loadInvitedList(initialPage, pageSize, false);
        adapter = new ChatTabFragment.TabPagerAdapter(getChildFragmentManager(), fragments);
        binding.swipeRefresh.setOnRefreshListener(() -> refreshData());
    }

    @Override
    public void showInvited(List<InvitedUser> list) {
        if (list != null && list.size() > 0) {
            hasInvited = true;
            invitedList.clear();
            invitedList.addAll(list);
        } else {
            hasInvited = false;
        }
        setupTabs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;

        TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
