/*
 * Shows the lottery list as swipeable pages of up to eight items each, with a page indicator.
 * initView creates the presenter, sets up the pager and starts loading. The presenter calls back
 * showContent or showLoading, and showContent refreshes the adapter so the page count and page
 * contents are recomputed from the presenter's list. A tap on a lottery inside a page is forwarded
 * to the OnItemSelectedListener set by the host.
 */
package com.alpha.common.ui.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.commonbinding.PagerIndicatorBinding;
import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.betting.LotteryInfo;

import java.util.ArrayList;

public class ChatPagerFragment extends BaseBindingFragment<PagerIndicatorBinding> implements ChatPageView, LotteryListFragment.OnLotteryClickListener {
    private OnItemSelectedListener listener;

    private ChatRoomListView helper;

    private ChatPagesAdapter pagerAdapter;

    public static ChatPagerFragment newInstance() {
        Bundle bundle = new Bundle();
        ChatPagerFragment fragment = new ChatPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showContent() {
        // Marks the list as loaded so that refreshIfNeeded stops fetching.
        loaded = true;
        if (binding.footerLayout.getVisibility() == View.VISIBLE) {
            binding.footerLayout.setVisibility(View.GONE);
        }

        if (pagerAdapter != null) {
            // Makes the pager recompute getCount and the pages from the now-filled list.
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public PagerIndicatorBinding inflateBinding(LayoutInflater layoutInflater, @Nullable ViewGroup parent) {
        return PagerIndicatorBinding.inflate(layoutInflater, parent, false);
    }

    /**
     * Reloads the lottery list if it has not been loaded yet. <br/>
     */
    public void refreshIfNeeded() {
        if (!loaded) {
            helper.clearList();
        }
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLotteryClick(LotteryInfo info) {
        // Taps are dropped when no listener has been set.
        if (listener != null) {
            listener.onItemSelected(info);
        }
    }

    @Override
    public void initView() {
        loaded = false;
        // The activity is the Context the presenter uses for requests and toasts.
        helper = new BettingListPresenter(requireActivity(), this);
        // The adapter exists before the load starts, so the asynchronous showContent always has
        // one to notify.
        setupPager();
        helper.clearList();
        // The action button retries the load only while nothing has loaded yet.
        binding.actionButton.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void showLoading() {
        // Called when the presenter's request fails.
        binding.footerLayout.setVisibility(View.VISIBLE);
    }

    private void setupPager() {
        pagerAdapter = new ChatPagesAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.pageIndicator.setViewPager(binding.viewPager);
    }

    /**
     * False until the presenter reports content; initView resets it.
     */
    private boolean loaded;


    private class ChatPagesAdapter extends FragmentPagerAdapter {
        public ChatPagesAdapter(FragmentManager fm) {
            // Only the visible page is resumed.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // Rounds list size over eight up. 17 lotteries give 17/8 = 2 remainder 1, so 3 pages;
            // 16 give exactly 2; an empty list gives 0.
            return (helper != null && helper.getSelectedItems().size() > 0 ? ((helper.getSelectedItems().size() % 8) == 0 ? (helper.getSelectedItems().size() / 8) : (helper.getSelectedItems().size() / 8) + 1) :
                    0);
        }

        @Override
        public Fragment getItem(int position) {
            // With no lotteries getCount is 0, so this empty page is a fallback without a click
            // listener.
            if (helper == null || helper.getSelectedItems().size() <= 0) { // 空状态处理
                return LotteryListFragment.newInstance(new ArrayList<>());
            } else {
                // Catches the last, partial page. With 17 items, position 2 has (2+1)*8 = 24 > 17,
                // so it takes subList(16, 17); full pages take exactly eight.
                if ((position + 1) * 8 > helper.getSelectedItems().size()) {
                    // The sublist is copied into a new ArrayList, so the page gets its own list
                    // rather than a view of the presenter's.
                    LotteryListFragment fragment =
                            LotteryListFragment.newInstance(new ArrayList<>(helper.getSelectedItems().subList(position * 8,
                                    helper.getSelectedItems().size())));
                    fragment.setOnLotteryClickListener(ChatPagerFragment.this);
                    return fragment;
                } else {
                    LotteryListFragment fragment =
                            LotteryListFragment.newInstance(new ArrayList<>(helper.getSelectedItems().subList(position * 8,
                                    (position + 1) * 8)));
                    fragment.setOnLotteryClickListener(ChatPagerFragment.this);

                    return fragment;
                }
            }
        }
    }

    private void onViewClicked(View view) {
        refreshIfNeeded();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests and detaches the presenter from this fragment.
        helper.onDestroy();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(LotteryInfo lottery);
    }
}
