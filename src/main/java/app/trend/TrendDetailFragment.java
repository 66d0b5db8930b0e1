/*
 * Shows a vertical list of TrendSizeSpan rows under four fixed header labels, and passes
 * pull-to-refresh to a RefreshListener. Rows given before initView are only stored and then used
 * to build the adapter. Rows given later are pushed into the existing adapter through initData.
 */
package app.trend;

import app.adapter.TrendSizeSpanAdapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseBindingFragment;

import app.commonbinding.FragmentTrendDetailBinding;

import com.alpha.origin.entity.trend.TrendSizeSpan;

import com.alpha.book.R;

import java.util.List;

public class TrendDetailFragment extends BaseBindingFragment<FragmentTrendDetailBinding> {

    private List<TrendSizeSpan> rows;
    private TrendSizeSpanAdapter adapter;
    private RefreshListener refreshListener;
    /**
     * This value reaches the adapter only when the adapter is built in initView, so setCode must
     * be called before the view is set up. A later call does not reach the existing adapter.
     */
    private String code;

    @Override
    public FragmentTrendDetailBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentTrendDetailBinding.inflate(inflater, container, false);
    }

    public void setRows(List<TrendSizeSpan> rows) {
        this.rows = rows;
        initData();
    }

    public void setRefreshListener(RefreshListener l) {
        this.refreshListener = l;
    }

    public void initData() {
        // Before initView there is no adapter; setupRecyclerView creates it later from the stored
        // rows.
        if (adapter == null) {
            return;
        }
        adapter.setItems(rows);
        // The whole list is redrawn because every item has been replaced.
        adapter.notifyDataSetChanged();
    }
    @Override
    public void initView() {
        setupRecyclerView();
        setupRefresh();
        bindLabels();
    }

    private void setupRecyclerView() {
         // rows may still be null here if setRows has not run yet.
         adapter = new TrendSizeSpanAdapter(requireActivity(), rows,code);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupRefresh() {
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    private void onRefreshRequested() {
        if (refreshListener != null) {
            // Without a listener, the pull gesture has no effect here.
            refreshListener.onRefresh2();
        }
    }

    public void setCode(String code) {
        this.code = code;
    }

    private void bindLabels() {
        binding.label0.setText(getString(R.string.trendLabelFirst));
        binding.label1.setText(getString(R.string.trendSizeSpanSecond));
        binding.label2.setText(getString(R.string.trendSizeSpanThird));
        binding.label3.setText(getString(R.string.trendSizeSpanFourth));
    }
}
