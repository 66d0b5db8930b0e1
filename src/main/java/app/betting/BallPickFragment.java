/*
 * Shows a pickable ball grid and forwards ball taps and header button taps to a Listener. The
 * header button also serves as the loading indicator. newInstance puts the balls, a column count
 * and an optional selection limit in the arguments. initView builds the adapter once, applies
 * those arguments and starts with the button hidden. setLoading(true) shows the button and hides
 * the grid, so isEmptyShown reports true while loading. Each tap caches the adapter's selected
 * count in selectedIndex, which setNumber reapplies after changing the limit.
 */
package app.betting;

import app.adapter.BetSlipAdapter;
import app.commonbinding.NestingGridBinding2;
import app.helper.ViewAnimator;
import app.listener.ItemClickListener;
import app.ui.VisibilityFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alpha.origin.entity.betting.BallEntity;
import com.alpha.origin.entity.betting.BetRowEntity;

import java.util.ArrayList;
import java.util.List;

public class BallPickFragment extends VisibilityFragment<NestingGridBinding2> implements ItemClickListener, View.OnClickListener {

    private BetSlipAdapter adapter;
    private int columns = 3;
    private Listener listener;
    private int selectedIndex;

    public static BallPickFragment newInstance(String code, List<BallEntity> ballEntities, int position) {
        Bundle args = new Bundle();
        // Only code "604" stores a limit of 3; for other codes initView reads 0.
        if ("604".equals(code)) {
            args.putInt("number", 3);
        }
        args.putParcelableArrayList("data", new ArrayList<>(ballEntities));
        args.putInt("position", position);
        BallPickFragment fragment = new BallPickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empties the grid and zeroes the selected count, but leaves the max selection and the cached
     * selectedIndex as they were.
     */
    public void reset() {
        ViewAnimator.setVisibleOrGone(binding.headerBinding.actionButton, false);
        if (adapter != null) {
            adapter.setSelectedCount(0);
            adapter.setItems(new ArrayList<>());
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isEmptyShown() {
        return ViewAnimator.isVisible(binding.headerBinding.actionButton);
    }

    /**
     * number becomes the selected count and index the max selection. Only the first row of
     * dataList is shown, and an empty list throws IndexOutOfBoundsException.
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
    public NestingGridBinding2 inflateBinding(LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        return NestingGridBinding2.inflate(inflater, viewGroup, false);
    }

    public void setListener(
            Listener listener
    ) {
        this.listener = listener;
    }

    public void setNumber(int number) {
        if (adapter != null) {
            adapter.setMaxSelect(number);
            adapter.setSelectedCount(selectedIndex);
            adapter.notifyDataSetChanged();
        }
    }

    public void setLoading(boolean active) {
        ViewAnimator.setVisibleOrGone(binding.headerBinding.actionButton, active);
        ViewAnimator.setVisibleOrGone(binding.gridView, !active);
    }

    /**
     * Loads fresh balls with both the limit and the count reset to 0. The list must not be empty.
     */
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
            selectedIndex = adapter.getSelectedCount();
            listener.onNumberChanged(position);
        }
    }

    @Override
    public void initView() {
        binding.headerBinding.actionButton.setOnClickListener(this);
        if (adapter == null) {
            adapter = new BetSlipAdapter(requireActivity());
            adapter.setOnSelectListener(this);
        }
        if (getArguments() != null) {
            // The "position" argument becomes the column count; without arguments the default of 3
            // stays.
            columns = getArguments().getInt("position");
            int number = getArguments().getInt("number", 0);
            ArrayList<BallEntity> rows = getArguments().getParcelableArrayList("data");
            adapter.setMaxSelect(number);
            adapter.setItems(rows);
            adapter.setDisplayMode(columns);
        }
        // The button starts hidden, and only setLoading(true) shows it.
        ViewAnimator.setVisibleOrGone(binding.headerBinding.actionButton, false);
        binding.gridView.setNumColumns(columns);
        binding.gridView.setAdapter(adapter);
    }

    /**
     * Stores the count for setNumber and passes it to the adapter without a redraw.
     */
    public void updateIndex(int index) {
        this.selectedIndex = index;
        if (adapter != null) {
            adapter.setSelectedCount(index);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.headerBinding.actionButton.getId()) {
            if (listener != null) {
                listener.onButtonClick();
            }
        }
    }

    public interface Listener {
        void onNumberChanged(int count);

        void onButtonClick();
    }
}
