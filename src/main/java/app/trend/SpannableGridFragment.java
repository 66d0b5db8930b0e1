/*
 * Shows a list of styled text rows in a three-column grid with pull-to-refresh. Rows can arrive
 * through setRows before or after initViews. Rows given earlier are only kept, and initViews
 * builds the grid from them; rows given later are shown at once by setupGrid. A refresh gesture
 * only calls the RefreshListener.
 */
package app.trend;

import com.alpha.book.R;

import app.adapter.SpannableTextAdapter;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.BaseFragment;

import java.util.List;

public class SpannableGridFragment extends BaseFragment {

    /**
     * Both views stay null until initViews looks them up in the inflated layout.
     */
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;

    private List<SpannableStringBuilder> rows;
    private RefreshListener refreshListener;

    private void setupGrid() {
        // recyclerView is null until initViews runs. Rows set earlier are stored and shown
        // when initViews runs.
        if (recyclerView == null) {
            return;
        }

        // Each call makes a new adapter and a new layout manager rather than updating the old
        // ones, so every setRows after the view exists rebuilds the grid. The 3 passed to
        // GridLayoutManager is the column count.
        SpannableTextAdapter adapter = new SpannableTextAdapter(requireActivity(), rows);
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        recyclerView.setAdapter(adapter);
    }

    private void setupRefresh() {
        // Only initViews calls this, after refreshLayout has been found.
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    private void onRefreshRequested() {
        // When no listener is set, the gesture does nothing here.
        if (refreshListener != null) {
            refreshListener.onRefresh2();
        }
    }

    @Override
    public void initViews(View rootView) {
        refreshLayout = rootView.findViewById(R.id.trendRefreshLayout);
        recyclerView = rootView.findViewById(R.id.trendRecyclerView);
        setupRefresh();
        if (rows != null) {
            setupGrid();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_spannable_grid, container, false);
    }

    /**
     * rows is kept by reference. The grid appears once the view exists.
     */
    public void setRows(List<SpannableStringBuilder> rows) {
        this.rows = rows;
        setupGrid();
    }

    public void setRefreshListener(RefreshListener l) {
        this.refreshListener = l;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
