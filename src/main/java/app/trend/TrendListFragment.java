/*
 * Shows a vertical list of TrendBigDouble rows under three fixed header labels, with
 * pull-to-refresh forwarded to a RefreshListener. initView builds the adapter from whatever rows
 * are stored at that point. Any setRows call after that pushes the new rows into the adapter
 * through initData.
 */
package app.trend;

import app.adapter.TrendListAdapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseBindingFragment;

import app.commonbinding.FragmentTrendListBinding;

import com.alpha.book.R;

import com.alpha.origin.entity.trend.TrendBigDouble;

import java.util.List;

public class TrendListFragment extends BaseBindingFragment<FragmentTrendListBinding> {

    private List<TrendBigDouble> rows;
    /**
     * Null until initView runs; initData uses this to tell whether the view has been set up yet.
     */
    private TrendListAdapter adapter;
    private RefreshListener refreshListener;

    @Override
    public FragmentTrendListBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentTrendListBinding.inflate(inflater, container, false);
    }

    /**
     * Before initView the rows are only stored; setupRecyclerView then builds the adapter with
     * them.
     */
    public void setRows(List<TrendBigDouble> rows) {
        this.rows = rows;
        initData();
    }

    public void setRefreshListener(RefreshListener l) {
        this.refreshListener = l;
    }

    public void initData() {
        if (adapter == null) {
            return;
        }
        // The adapter's items are replaced and the whole list is redrawn, since the new list may
        // have a different length.
        adapter.setItems(rows);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void initView() {
        setupRecyclerView();
        setupRefresh();
        bindLabels();
    }

    private void setupRecyclerView() {
         // rows may still be null here if setRows has not run yet; a later setRows fills the
         // adapter.
         adapter = new TrendListAdapter(requireActivity(), rows);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupRefresh() {
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    private void onRefreshRequested() {
        // When no listener is set, the pull gesture does nothing here.
        if (refreshListener != null) {
            refreshListener.onRefresh2();
        }
    }

    private void bindLabels() {
        binding.label0.setText(getString(R.string.trendLabelFirst));
        binding.label1.setText(getString(R.string.trendLabelSecondary));
        binding.label2.setText(getString(R.string.trendBigDoubleThird));
    }
}
