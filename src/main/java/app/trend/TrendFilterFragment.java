/*
 * Drives a trend filter screen with two mutually exclusive ways to narrow a period list: number
 * picks and two pairs of filter buttons. Tapping a number caption toggles it in a map shared with
 * the period adapter and turns every filter button off. Tapping a filter button drops all number
 * picks, toggles that button and deselects its partner in the same pair. It then folds the two
 * pair states into one index given to the adapter. The period adapter is rebuilt when new data
 * arrives, with settings chosen by game code, and pull to refresh is forwarded to a listener.
 */
package app.trend;

import com.alpha.book.R;

import app.adapter.ClickableTextAdapter;
import app.adapter.TrendPeriodAdapter;
import app.commonbinding.TrendFilterBinding;
import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.trend.TrendItem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class TrendFilterFragment extends BaseBindingFragment<TrendFilterBinding> implements View.OnClickListener {

    private TrendPeriodAdapter adapter;
    /**
     * Both come from the arguments in onCreate; number is a pipe-separated caption list, so
     * "1|2|3" becomes three number cells.
     */
    private String number = "", code = "";
    private RefreshListener refreshListener;
    private List<TrendItem> trendList;
    /**
     * Captions for the number grid, split from number in initView and reused whenever the grid
     * adapter is rebuilt.
     */
    private List<String> numbers;
    /**
     * Picked captions, each keyed and valued by its own text. The same map is given to every
     * period adapter, so changes made here are visible to it after a data set change notice.
     */
    private final HashMap<String, String> selections = new HashMap<>();
    /**
     * firstFilter is 0 or 1 for the first pair and secondFilter is 2 or 3 for the second, with -1
     * meaning none. pendingState combines them: first alone gives 0 or 1, second alone 2 or 3, 0
     * with 2 gives 4, 0 with 3 gives 5, 1 with 2 gives 6, 1 with 3 gives 7, and none gives -1.
     */
    private int pendingState = -1, firstFilter = -1, secondFilter = -1;

    @Override
    public TrendFilterBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return TrendFilterBinding.inflate(inflater, container, false);
    }

    /**
     * Stores the list first so initView can use it if the view does not exist yet. With a view, it
     * swaps in a new period adapter and reapplies the current combined index, so a data refresh
     * keeps the active filter.
     */
    public void setTrendData( List<TrendItem> data) {
        trendList = data;
        if (null == binding) return;
        if (data != null) {
            // The number grid's column count and the adapter's last argument depend on code. For
            // example, "11x5" gives 11 columns and 6, while an unrecognised code gives 10 and 10.
            if ("pk10".equals(code)) {
                binding.numberRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
                adapter = new TrendPeriodAdapter(requireActivity(), data, selections, code, 6);
            } else if ("ssc".equals(code)) {
                binding.numberRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
                adapter = new TrendPeriodAdapter(requireActivity(), data, selections, code, 5);
            } else if ("11x5".equals(code)) {
                binding.numberRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 11));
                adapter = new TrendPeriodAdapter(requireActivity(), data, selections, code, 6);
            } else if ("klsf".equals(code)) {
                binding.numberRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
                adapter = new TrendPeriodAdapter(requireActivity(), data, selections, code, 11);
            } else {
                binding.numberRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
                adapter = new TrendPeriodAdapter(requireActivity(), data, selections, code, 10);
            }
        } else {
            // Even without data an adapter is created, here with a null list, so adapter is never
            // left null by this method.
            binding.numberRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
            adapter = new TrendPeriodAdapter(requireActivity(), null, selections, code, 10);
        }
        adapter.setSelectedIndex(pendingState);
        binding.trendRecycler.setAdapter(adapter);
    }

    public void setListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Full reset: clears the selected flags and visuals of both pairs, empties the number picks
     * and repaints the period list. It needs both the binding and the adapter to exist.
     */
    public void initData() {
        pendingState = -1;
        firstFilter = -1;
        secondFilter = -1;
        binding.groupOneFirst.setSelected(false);
        binding.groupOneSecond.setSelected(false);
        binding.groupTwoFirst.setSelected(false);
        binding.groupTwoSecond.setSelected(false);
        binding.groupOneFirst.setBackgroundResource(R.drawable.filter_a_off);
        binding.groupOneFirst.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
        binding.groupOneSecond.setBackgroundResource(R.drawable.filter_b_off);
        binding.groupOneSecond.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
        binding.groupTwoSecond.setBackgroundResource(R.drawable.filter_c_off);
        binding.groupTwoSecond.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
        binding.groupTwoFirst.setBackgroundResource(R.drawable.filter_b_off);
        binding.groupTwoFirst.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
        selections.clear();
        adapter.setSelectedIndex(-1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        binding.groupOneFirst.setOnClickListener(this);
        binding.groupOneSecond.setOnClickListener(this);
        binding.groupTwoFirst.setOnClickListener(this);
        binding.groupTwoSecond.setOnClickListener(this);
        // Must run before createNumberAdapter below, which reads numbers.
        numbers = Arrays.asList(number.split("\\|"));
        if (trendList != null) {
            if ("pk10".equals(code)) {
                binding.numberRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
                adapter = new TrendPeriodAdapter(requireActivity(), trendList, selections, code, 6);
            } else if ("ssc".equals(code)) {
                binding.numberRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
                adapter = new TrendPeriodAdapter(requireActivity(), trendList, selections, code, 5);
            } else if ("11x5".equals(code)) {
                binding.numberRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 11));
                adapter = new TrendPeriodAdapter(requireActivity(), trendList, selections, code, 6);
            } else if ("klsf".equals(code)) {
                binding.numberRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
                adapter = new TrendPeriodAdapter(requireActivity(), trendList, selections, code, 11);
            } else {
                binding.numberRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
                adapter = new TrendPeriodAdapter(requireActivity(), trendList, selections, code, 10);
            }
        } else {
            binding.numberRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 10));
            // trendList is null on this branch, so the adapter starts with a null list until
            // setTrendData supplies one.
            adapter = new TrendPeriodAdapter(requireActivity(), trendList, selections, code, 10);
        }
        binding.numberRecycler.setAdapter(createNumberAdapter());
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.trendRecycler.setLayoutManager(manager);

        binding.trendRecycler.setAdapter(adapter);
        // Runs after the adapter is assigned, since initData calls into it.
        initData();
        setupRefresh();
    }

    @Override
    public void onClick(View v) {
        // Number picks and filter buttons exclude each other. Existing picks are dropped and the
        // grid adapter is rebuilt so every cell is drawn unpicked again, because toggleNumber
        // changed the cells directly.
        if (selections.size() != 0) {
            selections.clear();
            binding.numberRecycler.setAdapter(createNumberAdapter());
        }
        // Flips the tapped button; the branches below then read its new state.
        v.setSelected(!v.isSelected());
        if (v.getId() == binding.groupOneFirst.getId()) {
            // Selecting a pair member deselects its partner, so at most one per pair is on. For
            // example, with the second pair at 2, selecting this button gives firstFilter 0 and
            // pendingState 4.
            if (v.isSelected()) {
                binding.groupOneFirst.setBackgroundResource(R.drawable.filter_a_on);
                binding.groupOneFirst.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_selected));
                binding.groupOneSecond.setSelected(false);
                binding.groupOneSecond.setBackgroundResource(R.drawable.filter_b_off);
                binding.groupOneSecond.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
                firstFilter = 0;
                if (secondFilter == 2) {
                    pendingState = 4;
                } else if (secondFilter == 3) {
                    pendingState = 5;
                } else {
                    pendingState = 0;
                }
            } else {
                // Deselecting leaves only the second pair's choice; for example, secondFilter 3
                // gives pendingState 3.
                binding.groupOneFirst.setBackgroundResource(R.drawable.filter_a_off);
                binding.groupOneFirst.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
                firstFilter = -1;
                if (secondFilter == 2) {
                    pendingState = 2;
                } else if (secondFilter == 3) {
                    pendingState = 3;
                } else {
                    pendingState = -1;
                }
            }
        } else if (v.getId() == binding.groupOneSecond.getId()) {
            if (v.isSelected()) {
                binding.groupOneSecond.setBackgroundResource(R.drawable.filter_b_on);
                binding.groupOneSecond.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_selected));
                binding.groupOneFirst.setSelected(false);
                binding.groupOneFirst.setBackgroundResource(R.drawable.filter_a_off);
                binding.groupOneFirst.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
                firstFilter = 1;
                // For example, with secondFilter 3 the combination becomes 7; with no second
                // choice it is 1.
                if (secondFilter == 2) {
                    pendingState = 6;
                } else if (secondFilter == 3) {
                    pendingState = 7;
                } else {
                    pendingState = 1;
                }
            } else {
                binding.groupOneSecond.setBackgroundResource(R.drawable.filter_b_off);
                binding.groupOneSecond.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
                firstFilter = -1;
                if (secondFilter == 2) {
                    pendingState = 2;
                } else if (secondFilter == 3) {
                    pendingState = 3;
                } else {
                    pendingState = -1;
                }
            }
        } else if (v.getId() == binding.groupTwoFirst.getId()) {
            if (v.isSelected()) {
                binding.groupTwoFirst.setBackgroundResource(R.drawable.filter_b_on);
                binding.groupTwoFirst.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_selected));
                binding.groupTwoSecond.setSelected(false);
                binding.groupTwoSecond.setBackgroundResource(R.drawable.filter_c_off);
                binding.groupTwoSecond.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
                secondFilter = 2;
                // Mirrors the first pair's table: firstFilter 0 gives 4, 1 gives 6, and none
                // leaves just 2.
                if (firstFilter == 0) {
                    pendingState = 4;
                } else if (firstFilter == 1) {
                    pendingState = 6;
                } else {
                    pendingState = 2;
                }
            } else {
                binding.groupTwoFirst.setBackgroundResource(R.drawable.filter_b_off);
                binding.groupTwoFirst.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
                secondFilter = -1;
                if (firstFilter == 0) {
                    pendingState = 0;
                } else if (firstFilter == 1) {
                    pendingState = 1;
                } else {
                    pendingState = -1;
                }
            }
            // Repaints the partner as off in both outcomes; its selected flag is cleared only on
            // the selecting path above.
            binding.groupTwoSecond.setBackgroundResource(R.drawable.filter_c_off);
            binding.groupTwoSecond.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
        } else if (v.getId() == binding.groupTwoSecond.getId()) {
            if (v.isSelected()) {
                binding.groupTwoSecond.setBackgroundResource(R.drawable.filter_c_on);
                binding.groupTwoSecond.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_selected));
                binding.groupTwoFirst.setSelected(false);
                binding.groupTwoFirst.setBackgroundResource(R.drawable.filter_b_off);
                binding.groupTwoFirst.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
                secondFilter = 3;
                if (firstFilter == 0) {
                    pendingState = 5;
                } else if (firstFilter == 1) {
                    pendingState = 7;
                } else {
                    pendingState = 3;
                }
            } else {
                binding.groupTwoSecond.setBackgroundResource(R.drawable.filter_c_off);
                binding.groupTwoSecond.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
                secondFilter = -1;
                if (firstFilter == 0) {
                    pendingState = 0;
                } else if (firstFilter == 1) {
                    pendingState = 1;
                } else {
                    pendingState = -1;
                }
            }
            binding.groupTwoFirst.setBackgroundResource(R.drawable.filter_b_off);
            binding.groupTwoFirst.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
        }
        // Hands the combined index, or -1 when nothing is on, to the period adapter.
        adapter.setSelectedIndex(pendingState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, both keep their initial values.
            number = getArguments().getString("number");
            code = getArguments().getString("code");
        }
    }


    /**
     * Builds a fresh grid adapter over numbers; each cell click is routed to toggleNumber with a
     * view.
     */
    private ClickableTextAdapter createNumberAdapter() {
        return new ClickableTextAdapter(
                requireActivity(),
                numbers,
                this::toggleNumber
        );
    }

    /**
     * Pull to refresh is only forwarded; this fragment does not reload anything itself.
     */
    private void setupRefresh() {
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    /**
     * Clears both filter pairs and their visuals like initData, but leaves the number picks and
     * the adapter untouched.
     */
    private void resetButtons() {
        pendingState = -1;
        firstFilter = -1;
        secondFilter = -1;
        binding.groupOneFirst.setSelected(false);
        binding.groupOneSecond.setSelected(false);
        binding.groupTwoSecond.setSelected(false);
        binding.groupTwoFirst.setSelected(false);
        binding.groupOneFirst.setBackgroundResource(R.drawable.filter_a_off);
        binding.groupOneFirst.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
        binding.groupOneSecond.setBackgroundResource(R.drawable.filter_b_off);
        binding.groupOneSecond.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
        binding.groupTwoSecond.setBackgroundResource(R.drawable.filter_c_off);
        binding.groupTwoSecond.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
        binding.groupTwoFirst.setBackgroundResource(R.drawable.filter_b_off);
        binding.groupTwoFirst.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_normal));
    }

    /**
     * Toggles one number cell: its check mark, its background and its caption's entry in
     * selections all follow the new selected flag. Because the map is keyed by caption, each
     * caption is held at most once.
     */
    private void toggleNumber(View view) {
        view.setSelected(!view.isSelected());
        ImageView check = view.findViewById(R.id.frame_image);
        TextView tv = view.findViewById(R.id.frame_caption);
        if (view.isSelected()) {
            check.setVisibility(View.VISIBLE);
            tv.setBackgroundResource(R.drawable.item_on);
            selections.put(tv.getText().toString(), tv.getText().toString());
        } else {
            check.setVisibility(View.GONE);
            tv.setBackgroundResource(R.drawable.item_off);
            selections.remove(tv.getText().toString());
        }
        // Any pick change clears the adapter's index, matching the reset filter buttons.
        if (selections.isEmpty()) {
            adapter.setSelectedIndex(-1);
        }
        // Number picks exclude the filter buttons, so any pick change turns every button off and
        // zeroes both pair states.
        resetButtons();
        adapter.setSelectedIndex(-1);
        // Repaints the period list so it reads the updated selections map.
        adapter.notifyDataSetChanged();
    }

    /**
     * Forwards to the listener set by setListener; nothing happens if none was set.
     */
    private void onRefreshRequested() {
        if (refreshListener != null) {
            refreshListener.onRefresh2();
        }
    }


}
