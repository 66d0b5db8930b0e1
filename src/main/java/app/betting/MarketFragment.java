/*
 * Hosts two lists: a RecyclerView of zodiac-named entries driven by a BetAdapter, and an optional
 * GridView row of operator buttons driven by a BetOptionAdapter. newInstance packs the rows, the
 * buttons, a ratio, a time value and a flag that decides whether the button row shows. initView
 * applies the flag and the buttons first, then setupPicker builds the list adapter. Selection
 * changes in the list, toggles in the button row and taps on the confirm button are all relayed to
 * a Listener; the confirm button also serves as the loading indicator. Most setters do nothing
 * until their adapter exists.
 */
package app.betting;

import app.adapter.BetAdapter;
import app.adapter.BetOptionAdapter;
import app.commonbinding.NestingGridBinding3;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import app.helper.LotteryUtils;
import app.helper.ViewAnimator;
import com.alpha.book.R;
import app.ui.VisibilityFragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.origin.entity.betting.BetRowEntity;
import com.alpha.origin.entity.betting.OperatorButton;

import java.util.ArrayList;
import java.util.List;

public class MarketFragment extends VisibilityFragment<NestingGridBinding3> implements BetAdapter.OnSelectionListener, View.OnClickListener {

    private BetAdapter marketAdapter;
    private Listener listener;
    private BetOptionAdapter adapter;

    /**
     * Builds one OperatorButton per zodiac name, taking icons from the two typed arrays by the
     * same index; a missing entry yields resource id 0. The arguments' rows then replace the
     * adapter's items when present.
     */
    private void setupPicker(double ratio, long validTime) {
        ViewAnimator.setVisibleOrGone(binding.includedBinding.confirmButton, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(layoutManager);

        String[] titles = LotteryUtils.zodiacNames;

        TypedArray activeIcons = getResources().obtainTypedArray(R.array.selectedIcons);
        TypedArray normalIcons = getResources().obtainTypedArray(R.array.unselectedIcons);

        List<OperatorButton> entities = new ArrayList<>();

        int index = 0;
        for (String title : titles) {
            OperatorButton entity = new OperatorButton();
            entity.setSelected(false);
            entity.setOperator(title);
            entity.setSelectedIcon(activeIcons.getResourceId(index, 0));
            entity.setUnselectedIcon(normalIcons.getResourceId(index, 0));
            entities.add(entity);
            index++;
        }
        // TypedArrays must be recycled once their ids have been read.
        activeIcons.recycle();
        normalIcons.recycle();

        marketAdapter = new BetAdapter(entities, validTime);
        marketAdapter.setListener(this);
        marketAdapter.setRatio(ratio);

        binding.recyclerView.setAdapter(marketAdapter);

        if (getArguments() != null) {
            ArrayList<BetRowEntity> rows = getArguments().getParcelableArrayList("data");
            if (rows != null) {
                marketAdapter.replaceItems(rows);
            }
        }
        // A null item animator disables animations when items change.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireActivity())
                .colorResId(R.color.divider_color)
                .sizeResId(R.dimen.divider_size)
                .build());
    }

    /**
     * Flips the button's selection in place and tells the listener, but doesn't redraw; refresh()
     * notifies the grid.
     */
    private void toggleItem(int index) {
        adapter.getItem(index).setSelected(!adapter.getItem(index).isSelected());
        if (listener != null) {
            listener.onItemToggled(index);
        }
    }

    /**
     * rows must be non-null because it is copied. buttons may be null, in which case no "btn"
     * entry is stored and setOperators later returns early.
     */
    public static MarketFragment newInstance(boolean visible, List<BetRowEntity> rows, List<OperatorButton> buttons,
                                             double value, long millis) {
        Bundle args = new Bundle();
        args.putBoolean("type", visible);
        args.putParcelableArrayList("data", new ArrayList<>(rows));
        if (buttons != null) {
            args.putParcelableArrayList("btn", new ArrayList<>(buttons));
        }
        args.putDouble("value", value);
        args.putLong("date", millis);
        MarketFragment fragment = new MarketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the adapter's live list, or null until setOperators has received a non-null list.
     */
    public List<OperatorButton> getOperators() {
        if (adapter != null) {
            return adapter.getItems();
        }
        return null;
    }

    /**
     * Hides the button row and the confirm button, clears the list's selections and empties the
     * button grid.
     */
    public void reset() {
        ViewAnimator.setVisibleOrGone(binding.container, false);
        ViewAnimator.setVisibleOrGone(binding.includedBinding.confirmButton, false);
        if (marketAdapter != null) {
            marketAdapter.clearSelections();
            marketAdapter.notifyChanged();
        }
        if (adapter != null) {
            adapter.setItems(new ArrayList<>());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The confirm button is visible while loading, so this returns true during a load.
     */
    public boolean isEmptyShown() {
        return ViewAnimator.isVisible(binding.includedBinding.confirmButton);
    }

    public void updateData(List<BetRowEntity> list) {
        setLoading(false);
        if (marketAdapter != null) {
            marketAdapter.replaceItems(list);
        }
    }

    public void updateItem(int index, BetRowEntity entity) {
        if (marketAdapter != null) {
            marketAdapter.setItem(index, entity);
        }
    }

    @Override
    public NestingGridBinding3 inflateBinding(LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        return NestingGridBinding3.inflate(inflater, viewGroup, false);
    }

    /**
     * number becomes the list's selected count and index its max count, both set before the rows
     * are replaced.
     */
    public void setData(List<BetRowEntity> dataList, int number, int index) {
        setLoading(false);
        if (marketAdapter != null) {
            marketAdapter.setSelectedCount(number);
            marketAdapter.setMaxCount(index);
            marketAdapter.replaceItems(dataList);
        }
    }

    public void setListener(
            Listener listener
    ) {
        this.listener = listener;
    }

    public void setValue(double value) {
        if (marketAdapter != null) {
            marketAdapter.setRatio(value);
        }
    }

    public void setLoading(boolean active) {
        ViewAnimator.setVisibleOrGone(binding.includedBinding.confirmButton, active);
        ViewAnimator.setVisibleOrGone(binding.recyclerView, !active);
    }

    /**
     * A null list leaves the current buttons in place. The adapter is created only once, and the
     * column count equals the button count so every button sits in one row.
     */
    public void setOperators(List<OperatorButton> buttonList) {
        if (buttonList == null) {
            return;
        }
        if (adapter == null) {
            adapter = new BetOptionAdapter(requireActivity());
            adapter.setClickListener(index -> toggleItem(index));
        }
        adapter.setItems(buttonList);
        binding.gridView.setNumColumns(buttonList.size());
        binding.gridView.setAdapter(adapter);
    }

    /**
     * When visible is false, the existing buttons are kept rather than replaced.
     */
    public void setOptions(boolean visible, List<OperatorButton> buttonList) {
        ViewAnimator.setVisibleOrGone(binding.container, visible);
        if (visible) {
            setOperators(buttonList);
        }
    }

    @Override
    public void initView() {
        binding.includedBinding.confirmButton.setOnClickListener(this);
        double value = 0;
        long validTime = 0;
        boolean hasOperators = false;
        if (getArguments() != null) {
            // Without arguments the row stays hidden, and both the ratio and the time passed to
            // setupPicker are 0.
            hasOperators = getArguments().getBoolean("type", false);
            if (hasOperators) {
                setOperators(getArguments().getParcelableArrayList("btn"));
            }
            value = getArguments().getDouble("value");
            validTime = getArguments().getLong("date", 0);
        }
        ViewAnimator.setVisibleOrGone(binding.container, hasOperators);
        setupPicker(value, validTime);
    }

    /**
     * Sets the selected count without redrawing.
     */
    public void setIndex(int index) {
        if (marketAdapter != null) {
            marketAdapter.setSelectedCount(index);
        }
    }

    /**
     * Relays the list adapter's counts unchanged.
     */
    @Override
    public void onSelectionChanged(int selectedCount, int maxSelectable) {
        if (listener != null) {
            listener.onValueChanged(selectedCount, maxSelectable);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.includedBinding.confirmButton.getId()) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * count is set as the list adapter's max count, and the whole list is then redrawn.
     */
    public void setColumnCount(int count) {
        if (marketAdapter != null) {
            marketAdapter.setMaxCount(count);
            marketAdapter.notifyDataSetChanged();
        }
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    public interface Listener {
        void onValueChanged(int selectedCount, int maxSelectable);

        void onConfirm();

        void onItemToggled(int index);
    }
}
