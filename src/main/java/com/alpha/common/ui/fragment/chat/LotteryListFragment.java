/*
 * Shows a parcelled list of LotteryInfo in a four-column grid with horizontal dividers. Taps go to
 * an OnLotteryClickListener, except for lotteries whose status is "0" or "3", which only show a
 * toast.
 */
package com.alpha.common.ui.fragment.chat;

import com.alpha.book.R;

import app.adapter.LotteryListAdapter2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.BaseBindingFragment;

import app.commonbinding.FragmentLotteryListBinding;

import app.listener.ItemClickListener;

import com.alpha.origin.entity.betting.LotteryInfo;

import app.util.ToastUtils;

import java.util.ArrayList;

public class LotteryListFragment extends BaseBindingFragment<FragmentLotteryListBinding> implements ItemClickListener {

    private LotteryListAdapter2 adapter;
    private OnLotteryClickListener clickListener;

    /**
     * The adapter's data comes from the "data" argument. If that key is missing, setData receives
     * null; if there are no arguments at all, setData is never called.
     */
    private void setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(requireContext()).colorResId(R.color.dividerAlt).sizeResId(R.dimen.divider_size).build());
        adapter = new LotteryListAdapter2();
        if (getArguments() != null) {
            ArrayList<LotteryInfo> lottery = getArguments().getParcelableArrayList("data");
            adapter.setData(lottery);
        }
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    public static LotteryListFragment newInstance(ArrayList<LotteryInfo> lottery) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", lottery);
        LotteryListFragment fragment = new LotteryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentLotteryListBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return FragmentLotteryListBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {
        setupRecyclerView();
    }

    /**
     * Must be set before taps can do anything; onItemClick returns early while it is null.
     */
    public void setOnLotteryClickListener(OnLotteryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Positions at or past the item count are ignored. A status of "0" or "3" shows
     * lottery_unavailable and stops there; any other status, including null, is passed to the
     * listener.
     */
    @Override
    public void onItemClick(int position) {
        if (adapter == null || adapter.getItemCount() <= position || clickListener == null) return;
        if ("0".equals(adapter.getItem(position).getStatus())) {
            ToastUtils.show(R.string.lottery_unavailable, requireContext());
            return;
        }
        if ("3".equals(adapter.getItem(position).getStatus())) {
            ToastUtils.show(R.string.lottery_unavailable, requireContext());
            return;
        }
        clickListener.onLotteryClick(adapter.getItem(position));
    }

    /**
     * Receives the LotteryInfo item of a tapped grid cell that passed the status checks.
     */
    public interface OnLotteryClickListener {
        void onLotteryClick(LotteryInfo lottery);
    }
}
