/*
 * Shows TrendTitle records in a vertical list inside a swipe-refresh layout and forwards refresh
 * gestures to a RefreshListener. setRecords can run before or after initView. Before, the guard in
 * setupRecyclerView defers the list until initView; after, each call builds the list at once.
 */
package app.trend;

import app.adapter.TrendGroupAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseBindingFragment;

import app.commonbinding.SwipeRefreshRecyclerBinding;

import com.alpha.origin.entity.trend.TrendTitle;

import java.util.List;

public class TrendRecordFragment extends BaseBindingFragment<SwipeRefreshRecyclerBinding> {

    private List<TrendTitle> records;
    private RefreshListener refreshListener;

    @Override
    public SwipeRefreshRecyclerBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return SwipeRefreshRecyclerBinding.inflate(inflater, container, false);
    }

    private void setupRecyclerView() {
        // Before the view exists, records are only stored, and initView shows them.
        if (binding == null) {
            return;
        }

        // Every call makes a new adapter and a new layout manager, replacing the previous ones
        // instead of updating them.
        TrendGroupAdapter adapter = new TrendGroupAdapter(requireActivity(), records);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupRefresh() {
        // Only initView calls this, once binding is available.
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    private void onRefreshRequested() {
        if (refreshListener != null) {
            // When no listener is set, the gesture does nothing here.
            refreshListener.onRefresh2();
        }
    }
    public void setRecords(List<TrendTitle> records) {
        this.records = records;
        setupRecyclerView();
    }

    public void setRefreshListener(RefreshListener l) {
        this.refreshListener = l;
    }

    @Override
    public void initView() {
        setupRefresh();
        // The list gets no adapter until setRecords supplies records.
        if (records != null) {
            setupRecyclerView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
