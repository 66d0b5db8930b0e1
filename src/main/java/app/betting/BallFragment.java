/*
 * Shows a grid of balls through a BetSlipAdapter and reports taps to a Listener. newInstance
 * stores the balls, a column count and an optional selection limit in the arguments, and initView
 * applies them once the binding exists, creating the adapter on first use. The later setters touch
 * the adapter only when it exists, so calls made before initView change nothing. Each tap, and
 * each setSelectedIndex call, caches the selected count in selectedIndex so that updateSelection
 * can reapply it after changing the limit.
 */
package app.betting;

import app.adapter.BetSlipAdapter;
import app.commonbinding.BallBinding;
import app.helper.ViewAnimator;
import app.listener.ItemClickListener;
import com.alpha.book.R;
import app.ui.BaseBindingFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.betting.BallEntity;
import com.alpha.origin.entity.betting.BetRowEntity;

import java.util.ArrayList;
import java.util.List;

public class BallFragment extends BaseBindingFragment<BallBinding> implements ItemClickListener {
    private BetSlipAdapter adapter;
    private Listener listener;
    private int selectedIndex;
    private int columns = 3;

    public static BallFragment newInstance(String code, List<BallEntity> ballEntities, int position) {
        Bundle args = new Bundle();
        // Only code "604" stores a "number" limit of 3; for any other code the key is absent and
        // initView reads 0.
        if ("604".equals(code)) {
            args.putInt("number", 3);
        }
        args.putParcelableArrayList("data", new ArrayList<>(ballEntities));
        // initView reads position back as the grid's column count and the adapter's display mode,
        // not as an index.
        args.putInt("position", position);
        BallFragment fragment = new BallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * number becomes the adapter's selected count and index its max selection. Only the first
     * row's balls are used, and an empty dataList throws IndexOutOfBoundsException.
     */
    public void setData(List<BetRowEntity> dataList, int number, int index) {
        setLoading(false);
        if (adapter != null) {
            adapter.setSelectedCount(number);
            adapter.setMaxSelect(index);
            adapter.setItems(dataList.get(0).getBallEntityList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public BallBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        return BallBinding.inflate(inflater, viewGroup, false);
    }

    public void setListener(
            Listener listener
    ) {
        this.listener = listener;
    }

    public void updateSelection(int number) {
        if (adapter != null) {
            adapter.setMaxSelect(number);
            adapter.setSelectedCount(selectedIndex);
            adapter.notifyDataSetChanged();
        }
    }

    public void setLoading(boolean active) {
        ViewAnimator.setVisibleOrGone(binding.gridView, !active);
    }

    public void setBallEntities(List<BetRowEntity> list) {
        setLoading(false);
        if (adapter != null) {
            adapter.setItems(list.get(0).getBallEntityList());
            adapter.setMaxSelect(0);
            adapter.setSelectedCount(0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position) {
        if (listener != null) {
            // Caches the adapter's count before the listener runs, so a later updateSelection
            // restores it.
            selectedIndex = adapter.getSelectedCount();
            listener.onSelected(position);
        }
    }

    @Override
    public void initView() {
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.pageBackground));
        if (adapter == null) {
            adapter = new BetSlipAdapter(requireActivity());
            adapter.setOnSelectListener(this);
        }
        if (getArguments() != null) {
            // Without arguments, columns keeps its default of 3.
            columns = getArguments().getInt("position");
            int number = getArguments().getInt("number", 0);
            ArrayList<BallEntity> rows = getArguments().getParcelableArrayList("data");
            adapter.setMaxSelect(number);
            adapter.setItems(rows);
            adapter.setDisplayMode(columns);
        }
        binding.gridView.setNumColumns(columns);
        binding.gridView.setAdapter(adapter);
    }

    /**
     * Doesn't notify the adapter, so the new count appears only on the next redraw.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        if (adapter != null) {
            adapter.setSelectedCount(index);
        }
    }

    public interface Listener {
        void onSelected(int index);
    }
}
