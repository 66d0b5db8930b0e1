/*
 * Lists network lines, measures their latency one after another, and on exit switches the API base
 * URL to the chosen line. showLineList starts probing at index 0. Each onLatencyMeasured result
 * fills in its row and starts the probe for the next unmeasured row, so probes run in sequence,
 * not in parallel. testedLines records which positions have a result, and the test button clears
 * it to restart the chain. Tapping a row stores its name and marks it selected. onDestroy compares
 * the selected URL with the stored one and, if they differ, applies the switch. Lifecycle calls
 * are forwarded to the presenter.
 */
package com.alpha.common.ui.activity.personalCenter.setting;

import app.adapter.LineAdapter;
import app.base.BaseObserver;
import app.base.PrefKeys;
import app.base.StringPref;
import app.commonbinding.LineSwitchBinding;
import app.homepage.ApiLinePresenter;
import app.homepage.LineProbeCallback;
import app.homepage.LineProbeView;
import app.model.LineChangedEvent;
import app.ui.ThemeActivity;

import com.alpha.book.R;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.origin.entity.helpCenter.NetworkLine;
import com.alpha.origin.network.ApiClient;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.listener.ItemClickListener;

import java.util.List;

public class LineSwitchActivity extends ThemeActivity implements LineProbeCallback, ItemClickListener, View.OnClickListener {

    private LineSwitchBinding binding;
    private LineAdapter adapter;
    private LineProbeView presenter;
    /**
     * Positions whose latency has returned in the current round. get returns false for absent
     * keys, which is how unmeasured rows are found.
     */
    private SparseBooleanArray testedLines;

    private void initRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LineAdapter();
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider_color).build());
    }

    @Override
    public void showLineList(List<NetworkLine> lines, int selectedIndex) {
        if (lines != null && adapter != null) {
            adapter.setSelectedIndex(selectedIndex);
            adapter.replaceItems(lines);
            // Starts the probe chain at row 0. Unlike the test button path, this does not set the
            // row's loading flag first.
            presenter.measureLineLatency(0, adapter.getItem(0).getLineUrl());
        }
    }

    @Override
    public void onLatencyMeasured(int position, long time) {
        // Drops results for positions beyond the current list, such as a late result after the
        // list was replaced with fewer rows.
        if (adapter != null && adapter.getItemCount() > position) {
            testedLines.put(position, true);
            adapter.getItem(position).setLoading(false);
            adapter.getItem(position).setDelayMillis(time);
            adapter.notifyItemChanged(position);
            // Probe the next line that has not been measured yet
            if (adapter.getItemCount() > position+1 && !testedLines.get(position+1)) {
                adapter.getItem(position + 1).setLoading(true);
                adapter.notifyItemChanged(position + 1);
                presenter.measureLineLatency(position + 1, adapter.getItem(position + 1).getLineUrl());
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Rejects negative or out-of-range positions before touching the adapter.
        if (adapter != null && position > -1 && adapter.getItemCount() > position) {
            // Only the line name is stored here; the URL is written in onDestroy, so the switch
            // takes effect when the screen is destroyed.
            PrefKeys.lineName.store(adapter.getItem(position).getLineName(), this);
            adapter.setSelectedIndex(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) finish();
        else if (v.getId() == binding.testButton.getId()) {
            if (adapter != null && adapter.getItemCount() > 0) {
                // Clearing the map lets every row be probed again, and marking row 0 as loading
                // shows progress until its result arrives.
                testedLines.clear();
                adapter.getItem(0).setLoading(true);
                adapter.notifyItemChanged(0);
                presenter.measureLineLatency(0, adapter.getItem(0).getLineUrl());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LineSwitchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.testButton.setOnClickListener(this);
        presenter = new ApiLinePresenter(this, this);
        // The presenter gets the same lifecycle calls as the activity: after super on the way up,
        // and before super on the way down.
        presenter.onCreate(savedInstanceState);
        // Created before any list is requested, since onLatencyMeasured writes into it.
        testedLines = new SparseBooleanArray();
        initRecyclerView();
        presenter.useDefaultLine();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();

    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();

    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        // Switch the API base URL if a different line was chosen
        if (adapter != null && adapter.getSelectedIndex() > -1 && adapter.getItemCount() > adapter.getSelectedIndex()) {
            StringPref pref = PrefKeys.lineUrl;
            String last = pref.load(this);
            // If the selected URL equals the stored one, nothing happens, so opening and closing
            // without a change posts no event.
            if (!last.equals(adapter.getItem(adapter.getSelectedIndex()).getLineUrl())) {
                pref.store(adapter.getItem(adapter.getSelectedIndex()).getLineUrl(), this);
                ApiClient.getInstance().setBaseUrl(adapter.getItem(adapter.getSelectedIndex()).getLineUrl());
                EventBus.getDefault().post(new LineChangedEvent());
                // Runs only after the URL has been stored, ApiClient updated and LineChangedEvent
                // posted.
                BaseObserver.resetRetryIndex();
            }
        }
        super.onDestroy();
    }
}
