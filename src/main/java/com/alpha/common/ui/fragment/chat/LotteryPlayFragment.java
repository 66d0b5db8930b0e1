/*
 * Lets the user pick a play as three indices (group, sub-group, option) from a PlayNode list
 * passed in the arguments, and reports the choice through OnSelectListener. For codes accepted by
 * LotteryUtils.isPcddCode, secondList shows a single three-column grid where a tap commits the
 * first index and resets the other two to 0. Otherwise firstList shows horizontal tabs and
 * secondList shows the plays of one tab. Switching tabs only previews; picking an option updates
 * the stored indices and notifies the listener. Without a listener, committing taps are ignored,
 * highlight included.
 */
package com.alpha.common.ui.fragment.chat;

import app.helper.LotteryUtils;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import app.adapter.BetPlayAdapter;
import app.adapter.LotteryPlayAdapter;
import app.adapter.PlayOptionAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseBindingFragment;

import app.commonbinding.RecyclerPairBinding;

import com.alpha.origin.entity.betting.PlayNode;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;

public class LotteryPlayFragment extends BaseBindingFragment<RecyclerPairBinding> {
    private OnSelectListener selectListener;
    /**
     * The committed selection: read from the arguments and changed only by a committing tap, so a
     * tab preview can restore it.
     */
    private int selectedPosition;
    private int selectedSubPosition;
    private int selectedOption;

    public interface OnSelectListener {
        void onSelected(int first, int second, int third);
    }

    /**
     * The keys written here are the ones setupRecycler reads; first must be a valid index into
     * data, since the tab layout calls data.get(first) directly.
     */
    public static LotteryPlayFragment newInstance(String code, int first, int second, int third, ArrayList<PlayNode> data) {
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putInt("first", first);
        args.putInt("second", second);
        args.putInt("third", third);
        args.putParcelableArrayList("data", data);
        LotteryPlayFragment fragment = new LotteryPlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecyclerPairBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return RecyclerPairBinding.inflate(inflater, container, false);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    @Override
    public void initView() {
        setupRecycler();
    }

    private void setupRecycler() {
        // Missing arguments or an empty data list leave both lists without adapters; missing
        // indices default to 0.
        if (getArguments() == null) {
            return;
        }
        selectedPosition = getArguments().getInt("first", 0);
        selectedSubPosition = getArguments().getInt("second", 0);
        selectedOption = getArguments().getInt("third", 0);
        ArrayList<PlayNode> data = getArguments().getParcelableArrayList("data");
        if (data == null || data.size() <= 0) {
            return;
        }
        if (LotteryUtils.isPcddCode(getArguments().getString("code"))) {
            // Grid mode: the header is hidden, secondList gets three columns with 40 dp side
            // margins and dividers in both directions, and the item animator is removed so
            // highlight changes redraw without a change animation.
            ViewAnimator.setVisibleOrGone(binding.headerLayout, false);
            binding.secondList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.secondList.getLayoutParams();
            params.leftMargin = ViewAnimator.dpToPxRounded(40.0F, requireContext());
            params.rightMargin = ViewAnimator.dpToPxRounded(40.0F, requireContext());
            binding.secondList.setLayoutParams(params);
            binding.secondList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext()).colorResId(R.color.W1).sizeResId(R.dimen.m).build());
            binding.secondList.addItemDecoration(new VerticalDividerItemDecoration.Builder(requireContext()).colorResId(R.color.W1).sizeResId(R.dimen.m).build());
            BetPlayAdapter adapter = new BetPlayAdapter();
            adapter.replaceItems(data);
            adapter.setSelectedIndex(selectedPosition);
            binding.secondList.setAdapter(adapter);
            binding.secondList.setItemAnimator(null);
            // In grid mode only the first index carries a choice; see onPrimaryTabSelected.
            adapter.setListener(position -> onPrimaryTabSelected(adapter, position));
            return;
        }
        ViewAnimator.setVisibleOrGone(binding.headerLayout, true);
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.firstList.setLayoutManager(manager);
        PlayOptionAdapter adapter = new PlayOptionAdapter();
        adapter.replaceItems(data);
        adapter.setSelectedPosition(selectedPosition);
        binding.firstList.setAdapter(adapter);
        binding.firstList.setItemAnimator(new DefaultItemAnimator());
        // Scrolls the tab strip so the committed tab is in view when the picker opens.
        binding.firstList.smoothScrollToPosition(selectedPosition);

        binding.secondList.setLayoutManager(new LinearLayoutManager(requireContext()));
        LotteryPlayAdapter lotteryAdapter = new LotteryPlayAdapter();
        // The option list starts with the committed tab's plays, with the committed sub-group and
        // option highlighted.
        lotteryAdapter.replaceItems(data.get(selectedPosition).getLotteryPlayList());
        lotteryAdapter.setGroupIndex(selectedPosition);
        lotteryAdapter.setSelectedGroup(selectedSubPosition);
        lotteryAdapter.setSelectedChild(selectedOption);
        binding.secondList.setAdapter(lotteryAdapter);
        binding.secondList.setItemAnimator(new DefaultItemAnimator());
        binding.secondList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext()).colorResId(R.color.W1).sizeResId(R.dimen.v).build());
        adapter.setClickListener(position -> onTabSelected(adapter, lotteryAdapter, data, position));
        lotteryAdapter.setListener((position, second, third) -> onOptionSelected(lotteryAdapter, position, second, third));
    }

    /**
     * Commits the tap: tapping item 4 stores and reports (4, 0, 0).
     */
    private void onPrimaryTabSelected(BetPlayAdapter adapter, int position) {
        if (selectListener == null) {
            return;
        }
        selectedPosition = position;
        selectedSubPosition = 0;
        selectedOption = 0;
        adapter.setSelectedIndex(selectedPosition);
        adapter.notifyDataSetChanged();
        selectListener.onSelected(selectedPosition, selectedSubPosition, selectedOption);
    }

    /**
     * Preview only: moves the tab highlight and swaps the option list without touching the
     * committed indices or calling the listener. Returning to the committed tab restores its
     * sub-group and option highlights; any other tab gets -1 for both, so nothing looks chosen.
     * For committed (2, 1, 3), tapping tab 0 shows (-1, -1) and tapping tab 2 again shows (1, 3).
     */
    private void onTabSelected(PlayOptionAdapter adapter, LotteryPlayAdapter lotteryAdapter, ArrayList<PlayNode> data, int position) {
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        lotteryAdapter.setGroupIndex(position);
        if (selectedPosition == position) {
            lotteryAdapter.setSelectedGroup(selectedSubPosition);
            lotteryAdapter.setSelectedChild(selectedOption);
        } else {
            lotteryAdapter.setSelectedGroup(-1);
            lotteryAdapter.setSelectedChild(-1);
        }
        lotteryAdapter.replaceItems(data.get(position).getLotteryPlayList());
    }

    /**
     * Commits all three indices from the tapped option, reapplies them to the adapter, redraws it
     * and reports them; like the grid tap, this is ignored without a listener.
     */
    private void onOptionSelected(LotteryPlayAdapter adapter, int position, int second, int third) {
        if (selectListener == null) {
            return;
        }
        this.selectedPosition = position;
        this.selectedSubPosition = second;
        this.selectedOption = third;
        adapter.setGroupIndex(selectedPosition);
        adapter.setSelectedGroup(selectedSubPosition);
        adapter.setSelectedChild(selectedOption);
        adapter.notifyDataSetChanged();
        selectListener.onSelected(selectedPosition, second, third);
    }
}
